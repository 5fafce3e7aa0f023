/*
 * Feeds the SpinnerPopWindow list. refreshData replaces the strings and the highlighted index.
 * onCreateViewHolder builds each row as a plain TextView in code, with no layout file.
 * onBindViewHolder colours the row at showIndex with ThemeOrange2 and every other row with
 * c_333333, then forwards row clicks to the listener.
 */
package com.lk.baselibrary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lk.baselibrary.R;
import com.lk.baselibrary.customview.SpinnerPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the SpinnerPopWindow list: one text per row, the row at showIndex in the theme colour.
 */
public class SpinerAdapter extends RecyclerView.Adapter<SpinerAdapter.ViewHolder> {
    private final Context mContext;
    private final List<String> mList = new ArrayList<>();
    /**
     * Positions start at 0, so -1 means no row is highlighted.
     */
    private int showIndex = -1;
    private SpinnerPopWindow.IOnItemSelectListener listener;

    public SpinerAdapter(Context context) {
        this.mContext = context;
    }

    public void setItemClickListener(SpinnerPopWindow.IOnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given strings into the adapter's own list, and null leaves it empty. The
     * RecyclerView is not notified here, so the caller must notify it before the new rows show.
     */
    public void refreshData(List<String> list, int showIndex) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        this.showIndex = showIndex;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // Converts 12 dp to pixels using the screen density; at density 2.0 that is 24 px on every
        // side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mContext.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click handler reports the adapter position captured at bind time.
        final int pos = holder.getAdapterPosition();
        holder.textView.setText(mList.get(position));
        holder.textView.setTextColor(mContext.getResources().getColor(
                position == showIndex ? R.color.ThemeOrange2 : R.color.c_333333));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so setItemClickListener also works
                // for rows bound earlier.
                if (listener != null) {
                    listener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
