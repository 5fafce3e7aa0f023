/*
 * Shows follow messages in a RecyclerView. Each Msg becomes one row with a time, a title, two text
 * lines, an optional selection dot and agree/refuse buttons. onBindViewHolder reads the row's Msg
 * into these views, and showDeleteDot toggles the dot for all rows and rebinds them. Clicks on a
 * row or its buttons are passed with the adapter position to OnItemClickListener, which has to be
 * set before the first click.
 */
package com.dorrelix.mine.function.msg.follow;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.Msg;
import com.dorrelix.mine.utils.DateUtils;

import java.util.List;

/**
 * description: 我的关注消息 adapter
 */

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowHolder> {

    /**
     * The caller's list is kept by reference, not copied; changes to it show only after a notify
     * call.
     */
    private List<Msg> mDataList;
    private Context mContext;
    private boolean mIsSelete = false;
    /**
     * Whether selection dots are shown; changed through showDeleteDot.
     */
    private boolean mIsShow = false;

    public FollowAdapter(Context context, List<Msg> list) {
        this.mContext = context;
        this.mDataList = list;
    }

    @Override
    public FollowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewContented = LayoutInflater.from(mContext).inflate(R.layout.module_mine_item_follow, parent, false);
        return new FollowHolder(viewContented);
    }

    @Override
    public void onBindViewHolder(final FollowHolder holder, final int position) {
        final Msg dataModel = mDataList.get(position);
        if (mIsShow) {
            holder.ivSelectDot.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelectDot.setVisibility(View.GONE);
            holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        }

        // When dots are shown, the image follows Msg.isSelect(): the selected or the unselected
        // checkbox.
        if (mIsShow) {
            if (dataModel.isSelect()) {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);
            } else {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
            }
        }

        /**time*/
        holder.mTvTime.setText(DateUtils.stamp2Time(dataModel.getStamp().doubleValue()));

        String title =dataModel.getType();
        String msg = dataModel.getMsg();
        String viceMsg = dataModel.getmMsg2();
        // Buttons appear only when attention is exactly 1. Any other value hides them, which also
        // clears the state of a recycled holder.
        if (dataModel.getAttention() == 1){
            holder.btnAgree.setVisibility(View.VISIBLE);
            holder.btnRefuse.setVisibility(View.VISIBLE);
        }else {
            holder.btnAgree.setVisibility(View.GONE);
            holder.btnRefuse.setVisibility(View.GONE);
        }

        holder.mTvTitle.setText(title);
        holder.mTvMsg.setText(msg);
        holder.mTvViceMsg.setText(viceMsg);
    }

    /**
     * Shows or hides the selection dot on every item.
     */
    public void showDeleteDot(boolean b) {
        // notifyDataSetChanged rebinds all rows, so onBindViewHolder applies the new mIsShow to
        // each one.
        mIsShow = b;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class FollowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_fw_select_dot)
        ImageView ivSelectDot;
        @BindView(R.id.tv_fw_time)
        TextView mTvTime;
        @BindView(R.id.tv_fw_type_name)
        TextView mTvTitle;
        @BindView(R.id.tv_fw_msg)
        TextView mTvMsg;
        @BindView(R.id.tv_fw_vice_msg)
        TextView mTvViceMsg;
        @BindView(R.id.btn_fw_refuse)
        Button btnRefuse;
        @BindView(R.id.btn_fw_agree)
        Button btnAgree;

        public FollowHolder(View itemView) {
            super(itemView);
            // Must come before the listener setup below, because btnRefuse and btnAgree stay null
            // until bound.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

            // The listener field is read at click time, so setOnItemClickListener may run after
            // holders exist. Both buttons are passed so the listener can change either one.
            btnRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed.
                    mOnItemClickListener.onCancel(btnAgree,btnRefuse,getAdapterPosition());
                }
            });
            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onConfirm(btnAgree,btnRefuse,getAdapterPosition());
                }
            });
            // Hidden at creation; onBindViewHolder shows them only for rows whose attention is 1.
            btnRefuse.setVisibility(View.GONE);
            btnAgree.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View view) {
            // A click on the row itself reports itemView and the current adapter position.
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }

    }

    /**
     * Read by every holder of this adapter; null until setOnItemClickListener is called.
     */
    public OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
        void onCancel(View view1, View view2, int position);
        void onConfirm(View view1, View view2, int position);
    }

}
