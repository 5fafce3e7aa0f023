/*
 * Renders the podium entries of a ranking inside a vlayout DelegateAdapter, placing them with the
 * LayoutHelper given to the constructor. Each bind sizes the avatar and medal icon by rank, loads
 * the matching medal drawable and the entry's image, and writes the name and step count. The
 * holder keeps the icon's layout params from inflation, so rows that stop showing rank 1 can
 * return to them.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.customview.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocTop2ThreeAdapter extends DelegateAdapter.Adapter<MocTop2ThreeAdapter.ViewHolder> {

    private Context context;
    private List<MobBordResponse.RankingListBean> mocRankingList;
    /**
     * onCreateLayoutHelper returns this unchanged, so DelegateAdapter arranges these items with
     * it.
     */
    private LayoutHelper layoutHelper;

    public MocTop2ThreeAdapter(Context context, List<MobBordResponse.RankingListBean> mocRankingList, LayoutHelper layoutHelper) {
        this.context = context;
        this.mocRankingList = mocRankingList;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_topthree_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //第一名的特殊处理
        if (mocRankingList.get(position).getRanking() == 1) {
            // Rank 1 gets a 75 dp avatar and a 25 dp medal placed 5 dp down and 20 dp right.
            // DisplayUtil.dip2px converts each dp value to pixels.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 75), DisplayUtil.dip2px(context, 75));
            holder.civHeader.setLayoutParams(layoutParams1);
            Picasso.with(context).load(R.drawable.icon_first).into(holder.ivTopIcon);
            RelativeLayout.LayoutParams layoutParamIc = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 25), DisplayUtil.dip2px(context, 25));
            layoutParamIc.topMargin = DisplayUtil.dip2px(context, 5);
            layoutParamIc.leftMargin = DisplayUtil.dip2px(context, 20);
            holder.ivTopIcon.setLayoutParams(layoutParamIc);
        } else {
            // Other ranks get a 60 dp avatar pushed 10 dp down, and the icon gets its original
            // params back. This undoes the rank-1 sizing a recycled holder may still carry.
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(context, 60), DisplayUtil.dip2px(context, 60));
            layoutParams1.topMargin = DisplayUtil.dip2px(context, 10);
            holder.civHeader.setLayoutParams(layoutParams1);
            holder.ivTopIcon.setLayoutParams(holder.iconDefaultParams);
            // Ranking 2 loads icon_second, and any other value, not only 3, loads icon_third.
            if (mocRankingList.get(position).getRanking() == 2) {
                Picasso.with(context).load(R.drawable.icon_second).into(holder.ivTopIcon);
            } else {
                Picasso.with(context).load(R.drawable.icon_third).into(holder.ivTopIcon);
            }

        }

        Picasso.with(context).load(mocRankingList.get(position).getImage()).into(holder.civHeader);
        // Name and count are written for every rank; for example, num 8200 shows "8200 步".
        holder.tvMocTopName.setText(mocRankingList.get(position).getName());
        holder.tvMocTopCount.setText(mocRankingList.get(position).getNum() + " 步");

    }


    @Override
    public int getItemCount() {
        // The list is read without a null check, so the constructor must receive a non-null list.
        return mocRankingList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_top_icon)
        ImageView ivTopIcon;
        @BindView(R.id.civ_moc_top_three_header)
        CircleImageView civHeader;
        @BindView(R.id.tv_moc_top_three_name)
        TextView tvMocTopName;
        @BindView(R.id.tv_moc_top_three_count)
        TextView tvMocTopCount;
        /**
         * These are the params the icon had after inflation, reused for ranks other than 1.
         * Binding rank 1 installs a new params object, so this one stays unmodified.
         */
        ViewGroup.LayoutParams iconDefaultParams;


        public ViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
            // This is read after ButterKnife.bind because ivTopIcon is null until then.
            iconDefaultParams = ivTopIcon.getLayoutParams();
        }
    }
}
