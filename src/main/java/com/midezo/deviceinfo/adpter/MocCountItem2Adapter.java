/*
 * Fills a step-count ranking list with one row per StepBean. onBindViewHolder sends the local
 * device's row to styleCurrentDeviceRow and every other row to otherRankList. Both paths write the
 * same ViewHolder fields, so each must set every field the other changes, or recycled rows keep
 * stale values. The local row shows its rank as a Chinese label and picks a placeholder avatar
 * from the sex stored in the local DeviceInfo table, while other rows show the plain number.
 * refresh replaces the list and redraws everything.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.StepBean;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MocCountItem2Adapter extends RecyclerView.Adapter<MocCountItem2Adapter.ViewHolder> {

    private Context context;
    private List<StepBean> mocRankingList;
    private LayoutHelper layoutHelper;

    public MocCountItem2Adapter(Context context, List<StepBean> mocRankingList) {
        this.context = context;
        this.mocRankingList = mocRankingList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.holder_item_topmoc, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This guards against a null or empty list. getItemCount returns 0 in that case, so
        // binding is not normally reached with one.
        if (mocRankingList == null || mocRankingList.size() == 0) {
            return;
        }

        StepBean r = mocRankingList.get(position);
        if (r.isLocalDevice()) {
            styleCurrentDeviceRow(holder, r);
        } else {
            otherRankList(holder, r);
        }

    }

    /**
     * Hides the rank label that styleCurrentDeviceRow makes visible, because a recycled holder may
     * have shown the local row before. The rank goes into tvMocTopNumber as bare digits: ranking 7
     * shows "7", and num 3500 shows "3500 步".
     */
    private void otherRankList(ViewHolder holder, StepBean r) {
        holder.tvMocCTopNumber.setVisibility(View.GONE);
        holder.tvMocTopNumber.setText(r.getRanking() + "");
        holder.tvMocCCount.setText(r.getNum() + " 步");
        holder.tvMocName.setText(r.getName());
        // The boy portrait is shown both while the image loads and if it fails to load.
        Picasso.with(context).load(r.getImage()).error(R.mipmap.icon_boy_head_portrait).placeholder(R.mipmap.icon_boy_head_portrait).into(holder.mocHeader);
    }

    /**
     * Builds the rank label from the template 第X名. Rankings 1 to 10 replace X with a Chinese
     * numeral, and any other nonzero value uses its digits, so ranking 3 gives 第三名 and 12 gives
     * 第12名. Ranking 0 means the device is not on the board and shows 未进入排行榜 in grey instead.
     */
    public void styleCurrentDeviceRow(ViewHolder viewHolder, StepBean rankingListBean) {
        viewHolder.tvMocCTopNumber.setVisibility(View.VISIBLE);
        String topNumber = "第X名";
        viewHolder.tvMocCTopNumber.setVisibility(View.VISIBLE);
        if (rankingListBean.getRanking() == 0) {
            viewHolder.tvMocCTopNumber.setTextColor(context.getResources().getColor(R.color.c_999999));
            viewHolder.tvMocCTopNumber.setText("未进入排行榜");
        } else {
            viewHolder.tvMocCTopNumber.setVisibility(View.VISIBLE);
            //设置上面的前十名，自己
            switch (rankingListBean.getRanking()) {
                case 1:
                    topNumber = topNumber.replace("X", "一");
                    break;
                case 2:
                    topNumber = topNumber.replace("X", "二");
                    break;
                case 3:
                    topNumber = topNumber.replace("X", "三");
                    break;
                case 4:
                    topNumber = topNumber.replace("X", "四");
                    break;
                case 5:
                    topNumber = topNumber.replace("X", "五");
                    break;
                case 6:
                    topNumber = topNumber.replace("X", "六");
                    break;
                case 7:
                    topNumber = topNumber.replace("X", "七");
                    break;
                case 8:
                    topNumber = topNumber.replace("X", "八");
                    break;
                case 9:
                    topNumber = topNumber.replace("X", "九");
                    break;
                case 10:
                    topNumber = topNumber.replace("X", "十");
                    break;
                default:
                    topNumber = topNumber.replace("X", String.valueOf(rankingListBean.getRanking()));
                    break;
            }
            viewHolder.tvMocCTopNumber.setTextColor(context.getResources().getColor(R.color.theme_color));
            viewHolder.tvMocCTopNumber.setText(topNumber);
        }

        // Looks up the device by IMEI in the local database to choose a placeholder. "boy" gives
        // the boy portrait, and any other sex, including null, gives the girl portrait.
        DeviceInfo dv = MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(rankingListBean.getImei());
        if (dv != null) {
            String sex = dv.getSex();
            Picasso.with(context).load(rankingListBean.getImage())
                    .error("boy".equals(sex) ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                    .placeholder("boy".equals(sex) ? R.drawable.icon_boy_head_portrait : R.drawable.icon_girl_head_portrait)
                    .into(viewHolder.mocHeader);
        } else {
            // With no stored device, the boy portrait is used.
            Picasso.with(context)
                    .load(rankingListBean.getImage())
                    .error(R.drawable.icon_boy_head_portrait)
                    .placeholder(R.drawable.icon_boy_head_portrait)
                    .into(viewHolder.mocHeader);
        }

        // A blank space replaces the rank number, because this row shows its rank in
        // tvMocCTopNumber instead.
        viewHolder.tvMocTopNumber.setText(" ");
        viewHolder.tvMocName.setText(rankingListBean.getName());
        viewHolder.tvMocCCount.setText(rankingListBean.getNum() + " 步");
    }


    @Override
    public int getItemCount() {
        return mocRankingList == null ? 0 : mocRankingList.size();
    }

    public void refresh(List<StepBean> rankingListBeans) {
        // Keeps the passed list by reference and rebinds every row.
        this.mocRankingList = rankingListBeans;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills this holder's fields through the matching ViewBinding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_moc_topnumber)
        TextView tvMocTopNumber;
        @BindView(R.id.civ_moc_header)
        CircleImageView mocHeader;
        @BindView(R.id.tv_moc_name)
        TextView tvMocName;
        @BindView(R.id.tv_moc_c_topnumber)
        TextView tvMocCTopNumber;
        @BindView(R.id.tv_moc_c_count)
        TextView tvMocCCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
