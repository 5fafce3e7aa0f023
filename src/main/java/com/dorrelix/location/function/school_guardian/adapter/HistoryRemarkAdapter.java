/*
 * Shows HistoryRemark entries as one address per row and reports the tapped row's position through
 * OnRemarkItemClick. The adapter keeps the caller's list by reference: refresh swaps in a new
 * list, clear empties the shared one, and both redraw every row.
 */
package com.dorrelix.location.function.school_guardian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrelix.location.R;
import com.lk.baselibrary.dao.HistoryRemark;

import java.util.List;

/**
 * 历史地址列表：每行显示一条历史地址，点击回调所在位置
 */
public class HistoryRemarkAdapter extends RecyclerView.Adapter<HistoryRemarkAdapter.HrViewHolder> {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    private List<HistoryRemark> historyRemarks;
    private OnRemarkItemClick onRemarkItemClick;

    public HistoryRemarkAdapter(Context context, List<HistoryRemark> historyRemarks) {
        this.context = context;
        this.historyRemarks = historyRemarks;
    }

    public void setOnRemarkItemClick(OnRemarkItemClick onRemarkItemClick) {
        this.onRemarkItemClick = onRemarkItemClick;
    }

    @Override
    public HrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while still applying the
        // parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.remark_search_item, parent, false);
        return new HrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HrViewHolder holder, int position) {
        // The position must be below getItemCount, so the list must not shrink without a notify
        // call first.
        holder.hrText.setText(historyRemarks.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return historyRemarks == null ? 0 : historyRemarks.size();
    }

    /**
     * 持有调用者的列表引用并刷新
     */
    public void refresh(List<HistoryRemark> historyRemarkList) {
        historyRemarks = historyRemarkList;
        notifyDataSetChanged();
    }

    /**
     * 清空列表（调用者传入的列表也被清空）
     */
    public void clear() {
        if (historyRemarks != null) {
            historyRemarks.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Not static, so onClick reads the adapter's current listener at click time; a listener set
     * after the rows exist still receives clicks.
     */
    class HrViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView hrText;

        HrViewHolder(View itemView) {
            super(itemView);
            hrText = itemView.findViewById(R.id.tv_remark);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onRemarkItemClick != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row's data has
                // changed before the next layout, and that value is passed on unchanged.
                onRemarkItemClick.remarkItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnRemarkItemClick {
        void remarkItemClick(int position);
    }
}
