/*
 * Supplies the relation grid: one cell per entry of the icon array, each showing that icon and its
 * label. The label at the clicked position is drawn in the theme orange and the rest in black. The
 * adapter stores the caller's arrays by reference, so when the activity swaps icons in that array
 * and calls notifyDataSetChanged, the cells show the change. The highlighted index is set
 * separately through setClickPosition.
 */
package com.midezo.deviceinfo.activity.add_contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyGridViewAdapter extends BaseAdapter{
    private int[] unclick_map;//没点击前
    private String[] name_arr;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Highlighted index; it is 0 until setClickPosition is called.
     */
    private int position;

    public MyGridViewAdapter(int[] unclick_map, String[] name_arr, Context context) {
        this.unclick_map = unclick_map;
        this.name_arr = name_arr;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setClickPosition(int position) {
        this.position=position;
    }

    @Override
    public int getCount() {
        // The count comes from the icon array, so name_arr must be at least as long.
        return unclick_map.length;
    }

    @Override
    public Integer getItem(int position) {
        return unclick_map[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is offered and inflates a new one only when none is.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview_img, null);
        }

        ViewHolder holder = ViewHolder.getHolder(convertView);
        holder.imageView.setImageResource(getItem(position));
        if (this.position==position) {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.ThemeOrange2));
        }else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tvName.setText(name_arr[position]);
        return convertView;
    }

    static class ViewHolder {
        RoundedImageView imageView;
        TextView tvName;

        public ViewHolder(View v) {
            imageView = v.findViewById(R.id.gv_item);
            tvName = v.findViewById(R.id.tv_item_name);
        }

        /**
         * Caches the holder in the view's tag, so findViewById runs once for each inflated cell.
         */
        public static ViewHolder getHolder(View v) {
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder == null) {
                holder = new ViewHolder(v);
                v.setTag(holder);
            }

            return holder;
        }
    }
}
