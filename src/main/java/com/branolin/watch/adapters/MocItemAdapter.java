/*
 * Backs a ListView of devices, with each row showing the device name and an avatar loaded with
 * Glide. Rows reuse views through a ViewHolder kept in the view's tag, and the last row gets an
 * extra bottom margin. refresh swaps in a new list and redraws. An optional listener receives each
 * position as its row is built.
 */
package com.branolin.watch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.midezo.deviceinfo.utils.DisplayUtil;
import com.lk.baselibrary.dao.DeviceInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.branolin.watch.R;

import java.util.List;

public class MocItemAdapter extends BaseAdapter {
    private List<DeviceInfo> types;
    private Context context;

    private AtItemClickListener atItemClickListener;

    public MocItemAdapter(List<DeviceInfo> types, Context context) {
        this.types = types;
        this.context = context;
    }

    public void setAtItemClickListener(AtItemClickListener atItemClickListener) {
        this.atItemClickListener = atItemClickListener;
    }

    @Override
    public int getCount() {
        // types.size() throws if the list is null, so the constructor and refresh must be given a
        // list, even an empty one.
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row builds its holder once and stores it as the tag, and recycled rows read it
        // back instead of searching the views again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.moc_list_item, null);
            viewHolder.textView = convertView.findViewById(R.id.tv_window_child);
            viewHolder.childImg = convertView.findViewById(R.id.iv_window_child);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.textView.getLayoutParams();
        // A recycled view may have come from the last row, so every row sets the margin: the last
        // position gets the converted dp_10 value and all others get 0.
        layoutParams.bottomMargin = position == types.size() - 1
                ? DisplayUtil.dip2px(context, context.getResources().getDimension(R.dimen.dp_10)) : 0;
        viewHolder.textView.setLayoutParams(layoutParams);
        // Called on every getView rather than on a tap, so the listener hears about each position
        // as it is rendered, including again when rows are redrawn or scrolled back into view.
        if (atItemClickListener != null) {
            atItemClickListener.itemClick(position);
        }

        viewHolder.textView.setText(types.get(position).getName());
        // Sex "boy" picks the boy portrait for placeholder and error, and anything else picks the
        // girl portrait. A null item or null sex throws NullPointerException, which the catch
        // turns into loading the boy drawable with Picasso instead.
        try {
            Glide.with(context)
                    .load(types.get(position).getAvator())
                    .apply(new RequestOptions()
                            .placeholder(types.get(position).getSex().equals("boy") ? R.mipmap.icon_boy_head_portrait : R.mipmap.icon_girl_head_portrait)
                            .error(types.get(position).getSex().equals("boy") ? R.mipmap.icon_boy_head_portrait : R.mipmap.icon_girl_head_portrait)
                    )
                    .into(viewHolder.childImg);
        } catch (NullPointerException e) {
            e.printStackTrace();
            Picasso.with(context).load(R.drawable.icon_boy_head_portrait).into(viewHolder.childImg);
        }
        return convertView;
    }

    public class ViewHolder {
        private TextView textView;
        private RoundedImageView childImg;
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void refresh(List<DeviceInfo> deviceInfos) {
        types = deviceInfos;
        notifyDataSetChanged();
    }

    public interface AtItemClickListener {
        void itemClick(int position);
    }
}
