/*
 * Feeds a list of Msg into a RecyclerView, one inflated row per item showing the type as title,
 * the formatted time and the text, with the text red up to an "SOS！" marker. A select dot per row
 * appears only while mIsShow is true and then mirrors each Msg's selected flag. Taps go from each
 * holder to the single OnItemClickListener, together with the row's adapter position.
 */
package com.dorrelix.mine.function.msg;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

public class MsgListAdapter extends RecyclerView.Adapter<MsgListAdapter.MyViewHolder> {
    private Context mContext;
    private List<Msg> mDataList;
    private boolean mIsSelete = false;
    /**
     * When true every row shows its select dot with the checked or unchecked image; when false the
     * dot is hidden.
     */
    private boolean mIsShow = false;


    //点击事件
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    public MsgListAdapter(Context mContext, List<Msg> mList) {
        this.mContext = mContext;
        this.mDataList = mList;

    }

    public void showDeleteDot(boolean isShow) {
        mIsShow = false;
        notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_mine_item_msg,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final Msg dataModel = mDataList.get(position);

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
        holder.mTvTime.setText(DateUtils.stamp2Time(dataModel.getStamp()));
        String msg = dataModel.getMsg();
        holder.mTvTitle.setText(dataModel.getType());
        // The marker is four characters with a full-width exclamation mark, so the span ends at i
        // + 4. For "【W】手表触发SOS！..." i is 7, so characters 0 to 10, the name and the marker, turn
        // red.
        int i = dataModel.getMsg().indexOf("SOS！");
        if (i == -1) {
            holder.mTvMsg.setText(msg);
        } else {
            SpannableString spannableString = new SpannableString(msg);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);

            spannableString.setSpan(span, 0, i + 4,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.mTvMsg.setText(spannableString);
        }

    }


    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return mDataList != null ? mDataList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_msg_type_name)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_msg)
        TextView mTvMsg;
        @BindView(R.id.iv_select_dot)
        ImageView ivSelectDot;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from this row view.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The listener is called without a null check, so it must be set before any row can be
            // tapped; the position is read at click time so it follows later moves of the row.
            mOnItemClickListener.onClick(itemView,getAdapterPosition());
        }

    }

}
