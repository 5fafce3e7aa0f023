/*
 * Adapter for the service list that gives every row the same item layout and a ServiceListHolder,
 * whatever the item type.
 */
package com.dorrelix.mine.function.service;

import android.view.View;

import com.dorrelix.mine.R;
import com.dorrelix.mine.base.BaseAdapter;
import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Service;

class ServiceListAdapter extends BaseAdapter<Service> {

	@Override
	public BaseHolder<Service> createHolder(View v, int itemType) {
		return new ServiceListHolder(v);
	}

	@Override
	public int getItemLayoutResId(int viewType) {
		return R.layout.module_mine_item_service;
	}
}
