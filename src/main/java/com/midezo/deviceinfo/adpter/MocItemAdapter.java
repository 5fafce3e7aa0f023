/*
 * Backs an AdapterView with the caller's string list, which is read live on each call, so changes
 * to that list appear after notifyDataSetChanged. Each row is a TextView built in code with no
 * layout file, and it is reused whenever the list offers one back.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midezo.deviceinfo.utils.DisplayUtil;

import java.util.List;

/**
 * Rows of the ranking type popup (日 / 周 / 月): one centred text per type.
 */
public class MocItemAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied; a null list makes getCount throw.
     */
    private List<String> types;
    private Context context;

    public MocItemAdapter(List<String> types, Context context) {
        this.types = types;
        this.context = context;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Style and size are set only on a new view; a recycled view already has them and only
        // gets new text.
        if (convertView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Uses AbsListView.LayoutParams because the parent is a list-type view. The height is
            // 44dp, converted to pixels for this screen's density.
            textView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 44)));
        } else {
            // The cast holds because this adapter only ever creates TextViews.
            textView = (TextView) convertView;
        }
        textView.setText(types.get(position));
        return textView;
    }
}
