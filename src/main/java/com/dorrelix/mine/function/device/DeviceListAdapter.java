/*
 * Maps each DeviceInfo to a row. Every view type gets a DeviceListHolder over the single
 * module_mine_item_device layout, so viewType has no effect on either method's result.
 */
package com.dorrelix.mine.function.device;

import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseAdapter;
import com.dorrelix.mine.base.BaseHolder;
import com.lk.baselibrary.dao.DeviceInfo;

class DeviceListAdapter extends BaseAdapter<DeviceInfo> {


    @Override
    public BaseHolder<DeviceInfo> createHolder(View view, int viewType) {
        return new DeviceListHolder(view);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.module_mine_item_device;
    }

}
