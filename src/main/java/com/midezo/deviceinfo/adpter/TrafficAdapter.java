/*
 * Shows traffic records as a list of time and content rows, each row filled from one TrafficBean,
 * with the whole list swapped out through refresh.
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

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.TrafficResponse;
import com.midezo.deviceinfo.utils.DateFormatUtils;
import com.midezo.deviceinfo.utils.DateUtils;

import java.util.List;

public class TrafficAdapter extends RecyclerView.Adapter<TrafficAdapter.ViewHolder> {

    private List<TrafficResponse.TrafficBean> trafficBeans;
    private Context context;

    public TrafficAdapter(List<TrafficResponse.TrafficBean> trafficBeans, Context context) {
        this.trafficBeans = trafficBeans;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_traffic_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // getItemCount already returns 0 for a null or empty list, so this guard only matters if a
        // bind arrives after the list changed.
        if (trafficBeans == null || trafficBeans.isEmpty()) {
            return;
        }
        TrafficResponse.TrafficBean trafficBean = trafficBeans.get(i);
        // The raw timestamp is turned into a long by DateFormatUtils.stamp2Long and then formatted
        // for display by DateUtils.forMatToTraffic.
        viewHolder.tvTrafficTime.setText(DateUtils.forMatToTraffic(DateFormatUtils.stamp2Long(trafficBean.getTimestamp())));
        viewHolder.tvTrafficContent.setText(trafficBean.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return trafficBeans == null ? 0 : trafficBeans.size();
    }

    public void refresh(List<TrafficResponse.TrafficBean> tfs) {
        // Keeps the caller's list itself and redraws every row; null is accepted and shows
        // nothing.
        this.trafficBeans = tfs;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_traffic_time)
        TextView tvTrafficTime;
        @BindView(R.id.tv_traffic_content)
        TextView tvTrafficContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
