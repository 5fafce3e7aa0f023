/*
 * Backs a ListView of management entries, with each row showing the entry's icon resource and name
 * from a ManaerEntity. getView inflates a row once, keeps its two views in a GHolder tag and
 * refills them on reuse. The setters swap the context or the list without redrawing.
 */
package com.branolin.watch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branolin.watch.R;
import com.branolin.watch.bean.ManaerEntity;

import java.util.List;

public class WatchManagerAdapter extends BaseAdapter {

    private Context context;
    private List<ManaerEntity> manaerEntityList;

    public WatchManagerAdapter(Context context, List<ManaerEntity> manaerEntityList) {
        this.context = context;
        this.manaerEntityList = manaerEntityList;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<ManaerEntity> getManaerEntityList() {
        return manaerEntityList;
    }

    public void setManaerEntityList(List<ManaerEntity> manaerEntityList) {
        this.manaerEntityList = manaerEntityList;
    }

    @Override
    public int getCount() {
        // Calls isEmpty on the list directly, so the list must not be null, and an empty list
        // gives 0 rows.
        return manaerEntityList.isEmpty() ? 0 : manaerEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return manaerEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GHolder gHolder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row keeps the layout params
            // from its XML while the ListView adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.watch_manager_item_layout, parent, false);
            gHolder = new GHolder();
            gHolder.managetItemTv = convertView.findViewById(R.id.tv_watch_item);
            gHolder.mangetItemIv = convertView.findViewById(R.id.iv_watch_item);
            convertView.setTag(gHolder);
        } else {
            gHolder = (GHolder) convertView.getTag();
        }
        // Both views are set on every call because a recycled row still shows the previous entry.
        gHolder.mangetItemIv.setImageResource(manaerEntityList.get(position).getManagerIcon());
        gHolder.managetItemTv.setText(manaerEntityList.get(position).getManagerName());
        return convertView;
    }

    class GHolder {
        TextView managetItemTv;
        ImageView mangetItemIv;
    }

}
