/*
 * RecyclerView adapter that shows one row per Amount, with a formatted date, the amount text and
 * an optional selection icon for delete mode. showDeleteDot switches that mode and rebinds the
 * rows, and each icon then follows the Amount's select flag. A row click goes to the single
 * OnItemClickListener together with the row's adapter position.
 */
package com.dorrelix.location.function.locuslist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.utils.DateUtils;

import java.util.List;

public class MyLocusListAdapter extends RecyclerView.Adapter<MyLocusListAdapter.MyViewHolder> {
    private Context mContext;
    private List<Amount> mDataList;
    private boolean mIsSelete = false;
    /**
     * True while the delete icons are shown; it changes only through showDeleteDot.
     */
    private boolean mIsShow = false;
    public OnItemClickListener mOnItemClickListener = null;

    public MyLocusListAdapter(Context context, List<Amount> list) {
        mContext = context;
        mDataList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void showDeleteDot(boolean flag) {
        mIsShow = flag;
        // notifyDataSetChanged rebinds every visible row, so all the icons appear or vanish
        // together.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.module_location_item_locus, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Amount amount = mDataList.get(position);

        // Rows are recycled, so visibility must be set in both cases. The hidden branch also
        // resets the icon to unselected, so a reused holder keeps no stale check mark.
        if (mIsShow) {
            holder.ivSelectDot.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelectDot.setVisibility(View.GONE);
            holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
        }

        // Example: in delete mode, an Amount whose isselect() is true shows the selected box.
        // After that flag changes, the row must be rebound to update the icon.
        if (mIsShow) {
            boolean isSelect = amount.isselect();
            if (isSelect) {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_selected);
            } else {
                holder.ivSelectDot.setImageResource(R.drawable.check_box_charge_unselected);
            }
        }

        holder.mTvLocusDate.setText(DateUtils.getFormatDate(amount.getDate()));
        // The amount value fills the placeholder of the module_location_amount string.
        holder.mTvLocusAmount.setText(mContext.getString(R.string.module_location_amount, amount.getAmount()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_locus_date) TextView mTvLocusDate;
        @BindView(R.id.tv_locus_amount) TextView mTvLocusAmount;
        @BindView(R.id.iv_select_delete) ImageView ivSelectDot;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position in the adapter, even if items
            // moved after the row was bound.
            mOnItemClickListener.onClick(itemView, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }
}
