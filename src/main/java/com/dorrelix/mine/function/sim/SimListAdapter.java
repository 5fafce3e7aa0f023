/*
 * Gives the shared BaseAdapter the row layout and a SimListHolder per row for Sim items; viewType
 * is ignored, so every row uses the same layout and holder.
 */
package com.dorrelix.mine.function.sim;

import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseAdapter;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Sim;

class SimListAdapter extends BaseAdapter<Sim> {
    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.module_mine_simple_item;
    }

    @Override
    public BaseHolder<Sim> createHolder(View view, int viewType) {
        return new SimListHolder(view);
    }
}
