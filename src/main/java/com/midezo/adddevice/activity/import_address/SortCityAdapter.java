/*
 * Shows a sorted list of contact models as rows built in code, one CheckedTextView per row with
 * the theme's multiple-choice indicator as its tick. onBindViewHolder takes each row's text from
 * getItemText, which subclasses may override, and its ticked state from isChoose. Row taps go to
 * the optional listener. getPositionForSection scans the same list to find where a letter group
 * begins. The list is kept as passed in, so later changes to it reach the rows only after the
 * adapter is notified.
 */
package com.midezo.adddevice.activity.import_address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * Rows of a letter-sorted list: the name, its number, and a tick when the row is chosen. The list
 * must already be sorted by letter, since getPositionForSection looks for the first match.
 */
public class SortCityAdapter extends RecyclerView.Adapter<SortCityAdapter.ViewHolder> {
    protected final Context mContext;
    protected final List<? extends ContactModel> mData;
    private OnItemClickListener mOnItemClickListener;

    public SortCityAdapter(Context context, List<? extends ContactModel> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is a bare CheckedTextView with no layout inflation; ViewHolder casts itemView
        // back to this type.
        CheckedTextView textView = new CheckedTextView(mContext);
        // Converts 15dp to pixels for the screen density, e.g. density 2.0 gives 30px; the cast
        // drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                mContext.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TypedValue checkMark = new TypedValue();
        // resolveAttribute returns false when the theme lacks the attribute; the row then draws no
        // tick, though setChecked still records the state.
        if (mContext.getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, checkMark, true)) {
            textView.setCheckMarkDrawable(checkMark.resourceId);
        }
        textView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ContactModel model = mData.get(position);
        holder.tvName.setText(getItemText(model));
        holder.tvName.setChecked(model.isChoose());
        // The position is read when the click happens, not at bind time, so the listener gets the
        // row's current place after inserts or removals; it is -1 (NO_POSITION) while the row is
        // being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 区号列表显示 "中国 +86"
     */
    protected String getItemText(ContactModel model) {
        return model.getName() + "  +" + model.getPhone();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 根据分类的首字母获取其第一次出现的位置，没有则返回 -1
     */
    public int getPositionForSection(int section) {
        // Compares the upper-cased first character of each row's letters with the section code, so
        // section 'B' (66) matches a row whose letters start with "b" or "B"; the first match
        // wins.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckedTextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (CheckedTextView) itemView;
        }
    }
}
