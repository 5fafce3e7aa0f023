/*
 * Shows the top three entries of a step-count leaderboard as one block inside a vlayout
 * DelegateAdapter. getItemCount is fixed at one, so a single TopThreeViewHolder is inflated from
 * holder_topthree, and onBindViewHolder fills all three podium slots in it. The rankings list is
 * held by reference and replaced through refresh, which triggers a full rebind. The LayoutHelper
 * passed to the constructor is returned unchanged to decide how the block is laid out.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.lk.baselibrary.customview.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * @describe 步数排行榜前三名
 */
public class MocTopThreeAdapter extends DelegateAdapter.Adapter<MocTopThreeAdapter.TopThreeViewHolder> {

    private LayoutHelper layoutHelper;
    /**
     * Leaderboard entries, which may be null or empty. Their order does not matter, because each
     * entry picks its slot by its ranking value.
     */
    private List<MobBordResponse.RankingListBean> mocRankings;
    private Context context;

    /**
     * The list is stored as given, not copied, so edits the caller makes to it appear on the next
     * bind.
     */
    public MocTopThreeAdapter(List<MobBordResponse.RankingListBean> mocRankings, Context context, LayoutHelper layoutHelper) {
        this.mocRankings = mocRankings;
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public TopThreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only to supply layout params.
        return new TopThreeViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_topthree, parent, false));
    }

    @Override
    public void onBindViewHolder(TopThreeViewHolder holder, int position) {

        // A null or empty list returns before any visibility is set, so the slots keep whatever
        // state the layout or an earlier bind left.
        if (mocRankings == null || mocRankings.isEmpty()) {
            return;
        }

        // Visibility follows the list size, not which rankings are present. For example, two
        // entries ranked 1 and 3 still show slots one and two. INVISIBLE rather than GONE keeps
        // the space of the hidden slots, so the podium layout does not shift.
        if (mocRankings.size() == 1) {
            holder.llTopOne.setVisibility(View.VISIBLE);
            holder.llTopSecond.setVisibility(View.INVISIBLE);
            holder.llTopThree.setVisibility(View.INVISIBLE);
        }
        if (mocRankings.size() == 2) {
            holder.llTopOne.setVisibility(View.VISIBLE);
            holder.llTopSecond.setVisibility(View.VISIBLE);
            holder.llTopThree.setVisibility(View.INVISIBLE);
        }
        if (mocRankings.size() >= 3) {
            holder.llTopOne.setVisibility(View.VISIBLE);
            holder.llTopSecond.setVisibility(View.VISIBLE);
            holder.llTopThree.setVisibility(View.VISIBLE);
        }

        // Each entry is routed to a slot by getRanking. Rankings outside 1 to 3 are skipped, and
        // when two entries share a ranking, the later one overwrites the earlier. Example: an
        // entry with ranking 2 and num 8000 sets the second name and shows "8000步".
        for (int i = 0; i < mocRankings.size(); i++) {
            switch (mocRankings.get(i).getRanking()) {
                case 1:
                    Picasso.with(context).load(R.drawable.icon_first).into(holder.ivTopIcon);
                    // The boy avatar is shown while the picture loads and stays if loading fails.
                    Picasso.with(context).load(mocRankings.get(i).getImage()).error(R.mipmap.icon_boy_head_portrait).placeholder(R.mipmap.icon_boy_head_portrait).into(holder.firstCiV);
                    holder.tvFirstName.setText(mocRankings.get(i).getName());
                    holder.tvFirstCount.setText(mocRankings.get(i).getNum() + "步");
                    Log.d("tagX", "第一名");
                    break;
                case 2:
                    Picasso.with(context).load(R.drawable.icon_second).into(holder.ivSecondIocn);
                    Picasso.with(context).load(mocRankings.get(i).getImage()).error(R.mipmap.icon_boy_head_portrait).placeholder(R.mipmap.icon_boy_head_portrait).into(holder.secondCiV);
                    holder.tvSecondName.setText(mocRankings.get(i).getName());
                    holder.tvSecondCount.setText(mocRankings.get(i).getNum() + "步");
                    Log.d("tagX", "第二名");
                    break;
                case 3:
                    Picasso.with(context).load(R.drawable.icon_third).into(holder.ivThirdIcon);
                    Picasso.with(context).load(mocRankings.get(i).getImage()).error(R.mipmap.icon_boy_head_portrait).placeholder(R.mipmap.icon_boy_head_portrait).into(holder.thirdCiV);
                    holder.tvThirdName.setText(mocRankings.get(i).getName());
                    holder.tvThirdCount.setText(mocRankings.get(i).getNum() + "步");
                    Log.d("tagX", "第三名");
                    break;
            }
        }
    }

    /**
     * Always one, because the whole top three is drawn as a single row.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    private void inflaterToPThree(TopThreeViewHolder holder, int i) {

    }

    /**
     * Swaps in the new list reference, null included, and rebinds the single item.
     */
    public void refresh(List<MobBordResponse.RankingListBean> ranks) {
        mocRankings = ranks;
        notifyDataSetChanged();
    }

    /**
     * Not static, so each holder keeps a reference to its adapter. ButterKnife.bind fills the
     * annotated fields through the binding class above.
     */
    class TopThreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_moc_first_header)
        CircleImageView firstCiV;
        @BindView(R.id.civ_moc_second_header)
        CircleImageView secondCiV;
        @BindView(R.id.civ_moc_third_header)
        CircleImageView thirdCiV;

        @BindView(R.id.iv_first_icon)
        ImageView ivTopIcon;
        @BindView(R.id.iv_sencond_icon)
        ImageView ivSecondIocn;
        @BindView(R.id.iv_third_icon)
        ImageView ivThirdIcon;
        @BindView(R.id.tv_moc_first_name)
        TextView tvFirstName;
        @BindView(R.id.tv_moc_second_name)
        TextView tvSecondName;
        @BindView(R.id.tv_moc_third_name)
        TextView tvThirdName;
        @BindView(R.id.tv_moc_first_count)
        TextView tvFirstCount;
        @BindView(R.id.tv_moc_second_count)
        TextView tvSecondCount;
        @BindView(R.id.tv_moc_third_count)
        TextView tvThirdCount;
        @BindView(R.id.ll_top_one)
        LinearLayout llTopOne;
        @BindView(R.id.ll_top_second)
        LinearLayout llTopSecond;
        @BindView(R.id.ll_top_third)
        LinearLayout llTopThree;

        public TopThreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
