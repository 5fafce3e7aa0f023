/*
 * Shows Amount records in a list, using one item layout and a new LocusListHolder for each row,
 * whatever the viewType.
 */
package com.dorrelix.location.function.locuslist;

import android.view.View;

import com.dorrelix.location.R;
import com.dorrelix.location.base.BaseAdapter;
import com.dorrelix.location.base.BaseHolder;
import com.dorrelix.location.bean.Amount;

class LocusListAdapter extends BaseAdapter<Amount> {


    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.module_location_item_locus;
    }

    @Override
    public BaseHolder<Amount> createHolder(View itemView, int viewType) {
        return new LocusListHolder(itemView);
    }
}
