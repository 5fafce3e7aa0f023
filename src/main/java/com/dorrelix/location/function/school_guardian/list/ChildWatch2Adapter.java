/*
 * Adapts a list of Rails entries to RecyclerView rows held by WatchOptionHolder, and leaves the
 * drawing of each row to the holder's bindData. The setters store click listeners for status, edit
 * and delete, and each holder is given them at bind time, so they reach a row only if they are set
 * before it binds. onCreateViewHolder builds a shared map from row position to a Boolean flag and
 * passes it to every holder, and updateStatusMap writes into it later. setData only swaps the list
 * reference, so the caller must refresh the view itself.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.lk.baselibrary.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class ChildWatch2Adapter extends RecyclerView.Adapter<WatchOptionHolder> {
    private List<Rails> railsList;
    /**
     * Keyed by adapter position. initStatusMap creates it, so it stays null until the first holder
     * is created, and updateStatusMap needs it to exist.
     */
    private HashMap<Integer, Boolean> statusMap;
    private Context context;
    private WatchOptionHolder.OnStatusBtnClickListener statusBtnClickListener;
    private WatchOptionHolder.OnEditBtnClickListener editBtnClickListener;
    private WatchOptionHolder.OnDeleteBtnClickListener deleteBtnClickListener;

    public ChildWatch2Adapter() {
    }

    public void setStatusBtnClickListener(WatchOptionHolder.OnStatusBtnClickListener statusBtnClickListener) {
        this.statusBtnClickListener = statusBtnClickListener;
    }

    public void setEditBtnClickListener(WatchOptionHolder.OnEditBtnClickListener editBtnClickListener) {
        this.editBtnClickListener = editBtnClickListener;
    }

    public void setDeleteBtnClickListener(WatchOptionHolder.OnDeleteBtnClickListener deleteBtnClickListener) {
        this.deleteBtnClickListener = deleteBtnClickListener;
    }

    public ChildWatch2Adapter(List<Rails> railsList, Context context) {
        this.railsList = railsList;
        this.context = context;
    }

    /**
     * Rebuilds the map with one false entry per current list item, e.g. three rails give keys 0, 1
     * and 2, all false; a null list leaves the map empty.
     */
    private void initStatusMap() {
        statusMap = new HashMap<Integer, Boolean>();
        if (railsList != null) {
            for (int i = 0; i < railsList.size(); i++) {
                statusMap.put(i, false);
            }
        }
    }

    @Override
    public WatchOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces whatever the two-argument constructor stored.
        context = parent.getContext();
        initStatusMap();
        WatchOptionHolder holder = new WatchOptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_location_itemr_rails, parent, false),context);
        return holder;
    }

    @Override
    public void onBindViewHolder(WatchOptionHolder viewHolder, int position) {
        LogUtil.d("RailsHolder", railsList.get(position).toString());

        // Each listener is pushed only when set, so a null listener is never passed to the holder.
        if (editBtnClickListener != null){
            viewHolder.setOnEditBtnClickListener(editBtnClickListener);
        }
        if (deleteBtnClickListener != null){
            viewHolder.setOnDeleteBtnClickListener(deleteBtnClickListener);
        }
        if (statusBtnClickListener != null){
            viewHolder.setOnStatusBtnClickListener(statusBtnClickListener);
        }

        // The holder gets the shared map itself, together with this row's Rails and its position.
        viewHolder.bindData(statusMap, railsList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return railsList == null ? 0 : railsList.size();
    }


    // 更新数据
    public void setData(List<Rails> railses) {
        // Only replaces the reference; the status map is not resized until another holder is
        // created, and no redraw is requested.
        this.railsList = railses;
    }


    // 更新数据状态
    public void updateStatusMap(int position, boolean status) {
        // Adds or overwrites the flag for one position without redrawing that row.
        statusMap.put(position, status);
    }

}
