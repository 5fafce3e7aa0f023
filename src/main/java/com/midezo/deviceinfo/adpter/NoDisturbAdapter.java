/*
 * Lists do-not-disturb periods in a swipe-menu RecyclerView, one row per NoDisturbResponse showing
 * start-end time, formatted weekdays and an on/off toggle image. The adapter changes mData in
 * place through add, delete and setItemDataList. Each of these then sends the matching notify call
 * to the RecyclerView. Row taps and toggle taps go out through two optional listeners, and each
 * passes the row's current adapter position.
 */
package com.midezo.deviceinfo.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.utils.DateUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoDisturbAdapter extends SwipeMenuAdapter<NoDisturbAdapter.NoDisturbHolder> {

    private List<NoDisturbResponse> mData;

    private OnItemClickListener mOnItemClickListener;
    private OnSwitchChangedListener mOnSwitchChangedListener;

    public NoDisturbAdapter(List<NoDisturbResponse> list) {
        // A null list becomes a new ArrayList. A non-null list is used directly, so add and delete
        // change the caller's list, which must therefore be modifiable.
        mData = (list == null) ? new ArrayList<>() : list;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.holder_no_disturb, parent, false);
    }

    @Override
    public NoDisturbHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        final NoDisturbHolder holder = new NoDisturbHolder(realContentView);

        return holder;
    }

    @Override
    public void onBindViewHolder(final NoDisturbHolder holder, final int position) {
        final NoDisturbResponse noDisturb = mData.get(position);
        holder.mTvNoDisturbTime.setText(noDisturb.getStarttime()+"-"+noDisturb.getEndedtime());
        holder.mTvNoDisturbWeek.setText(DateUtils.getFormatWeekWithoutLF(noDisturb.getWeek()));
        // Status 1 means on; any other value shows the off image.
        boolean isOpen = (1 == noDisturb.getStatus());
        holder.mSwitchCompat.setImageResource(isOpen ? R.mipmap.ic_toggle_on : R.mipmap.ic_toggle_off);
        // The item listener is read at bind time, so a listener set later takes effect only after
        // rows rebind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current index, which can differ from the
                    // bound position after inserts or deletes, and is NO_POSITION while the row is
                    // being removed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
        holder.mSwitchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSwitchChangedListener != null){
                    // Reports the requested new state: status 0 (off) gives true, any other status
                    // gives false. noDisturb is the entry captured at bind time, while the
                    // position is read at click time.
                    mOnSwitchChangedListener.onSwitchChanged(holder.getAdapterPosition(), noDisturb.getStatus() == 0);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * pos must be in 0..size, otherwise the list throws before any notify is sent.
     */
    public void add(int pos, NoDisturbResponse item) {
        mData.add(pos, item);
        notifyItemInserted(pos);
    }

    public void delete(int pos) {
        mData.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Copies the entries into mData instead of keeping the reference. data must be non-null and
     * must not be mData itself, since clear would empty it first.
     */
    public void setItemDataList(List<NoDisturbResponse> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public NoDisturbResponse getNoDisturb(int pos){
        return mData.get(pos);
    }

    static class NoDisturbHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_no_disturb_time)
        TextView mTvNoDisturbTime;
        @BindView(R.id.tv_no_disturb_week)
        TextView mTvNoDisturbWeek;
        @BindView(R.id.switch_no_disturb)
        ImageView mSwitchCompat;

        NoDisturbHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.mOnSwitchChangedListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnSwitchChangedListener {
        void onSwitchChanged(int position, boolean isOpen);
    }
}
