/*
 * Shows Msg items as rows with type, time, text and a selection dot. The adapter keeps the
 * caller's list by reference, so the owner changes that list and then calls the notify methods.
 * showDeleteDot switches selection mode for every row, and each row tap is passed to the listener
 * with the row's adapter position.
 */
package com.dorrelix.mine.function.msg.notice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.utils.DateUtils;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {

    private Context mContext;
    private List<Msg> mDataList;
    private boolean mIsSelete = false;
    private boolean mIsShow = false;
    /**
     * NoticeHolder.onClick calls this for every row tap; it is set through setOnItemClickListener.
     */
    public OnItemClickListener mOnItemClickListener = null;

    class NoticeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_nc_type_name)
        TextView mTvTitle;
        @BindView(R.id.tv_nc_time)
        TextView mTvTime;
        @BindView(R.id.tv_nc_msg)
        TextView mTvMsg;
        @BindView(R.id.iv_select_dot_no)
        ImageView ivSelectDot;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(NoticeHolder.this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while a change is
            // pending, so receivers must range-check the position.
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public NoticeAdapter(Context context, List<Msg> msgList) {
        this.mContext = context;
        this.mDataList = msgList;
    }

    /**
     * notifyDataSetChanged rebinds all visible rows, which lets onBindViewHolder apply the new dot
     * visibility to each of them.
     */
    public void showDeleteDot(boolean isShow) {
        this.mIsShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_mine_item_notice, parent, false);
        return new NoticeHolder(view);
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, final int position) {
        Msg dataModel = mDataList.get(position);
        // Holders are recycled, so visibility and image are set on every bind; otherwise a reused
        // row could show a stale check from another item.
        if (mIsShow) {
            holder.ivSelectDot.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelectDot.setVisibility(View.GONE);
            holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        }
        if (mIsShow) {
            if (dataModel.isSelect()) {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);
            } else {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
            }
        }
        // The stamp is passed as a double to DateUtils.stamp2Time for display.
        holder.mTvTime.setText(DateUtils.stamp2Time(dataModel.getStamp().doubleValue()));
        String msg = dataModel.getMsg();

        String type = dataModel.getType();
        holder.mTvTitle.setText(type);
        holder.mTvMsg.setText(msg);
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list, so the owner must call a notify method after changing
        // that list.
        return mDataList.size();
    }
}
