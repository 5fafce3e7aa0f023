/*
 * Supplies RailsListHolder rows to a swipe-menu RecyclerView from a list of Rails.
 * onCreateContentView inflates the item layout, and the holder is built from the view passed to
 * onCompatCreateViewHolder. setData stores the given reference without notifying, so callers must
 * trigger the notify calls themselves. A null list shows zero rows.
 */
package com.dorrelix.location.function.railslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

class RailsListAdapter extends SwipeMenuAdapter<RailsListHolder> {
    private List<Rails> mRailsList;

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.module_location_item_rails, parent, false);
    }

    @Override
    public RailsListHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new RailsListHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(RailsListHolder holder, int position) {
        holder.bindData(mRailsList.get(position));
    }

    @Override
    public int getItemCount() {
        return mRailsList == null ? 0 : mRailsList.size();
    }

    public void setData(List<Rails> railsList) {
        mRailsList = railsList;
    }
}
