/*
 * Adapter for a grid of contact avatar choices, where each cell shows the image resource and the
 * name at the same index of two parallel arrays. The cell at the stored position has its name
 * drawn in the orange theme color and every other cell in black. setClickPosition only stores the
 * index, so a new highlight appears only when getView runs again for the affected cells. The
 * position starts at 0, so the first cell is highlighted before any call. With 6 images and
 * position 2, cell 2 is orange and cells 0, 1, 3, 4 and 5 are black.
 */
package com.midezo.deviceinfo.activity.relationship;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midezo.deviceinfo.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 选择常用联系人头像的gridview adapter
 */
public class GridViewAdapter extends BaseAdapter {

    private Context context;
    private int[] unclick_map;//正常图片数组
    private String[] name_arr;//对应的名字集合
    private int position;//此位置点击
    private LayoutInflater inflater;

    public GridViewAdapter(int[] unclick_map, String[] name_arr, Context context) {
        this.unclick_map = unclick_map;
        this.name_arr = name_arr;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setClickPosition(int position){
        this.position = position;
    }

    @Override
    public int getCount() {
        // The count comes from the image array, so name_arr must be at least as long, or getView
        // fails at name_arr[i].
        return unclick_map.length;
    }

    @Override
    public Integer getItem(int i) {
        return unclick_map[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView==null){
            // The view is inflated with a null parent, so layout params on the item's root element
            // are not applied.
            convertView = inflater.inflate(R.layout.item_gridview_img,null);
        }
        ViewHolder holder = ViewHolder.getHolder(convertView);
        holder.imageView.setImageResource(getItem(i));

        // Both branches set a color because a recycled view keeps the color from the cell it last
        // showed.
        if (position==i){
            holder.tvName.setTextColor(context.getResources().getColor(R.color.ThemeOrange2));
        }else {
            holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.tvName.setText(name_arr[i]);
        return convertView;
    }

    static class ViewHolder{
        RoundedImageView imageView;
        TextView tvName;

        public ViewHolder(View view) {
            this.imageView = view.findViewById(R.id.gv_item);
            this.tvName = view.findViewById(R.id.tv_item_name);
        }

        /**
         * The holder is cached in the view's tag, so findViewById runs once per inflated view and
         * not on every reuse.
         */
        public static ViewHolder getHolder(View v){
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder==null){
                holder = new ViewHolder(v);
                v.setTag(holder);
            }
            return holder;
        }
    }
}
