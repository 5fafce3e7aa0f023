/*
 * RecyclerView adapter that shows a list of Rails items as WatchOptionHolder rows, inflating
 * module_location_itemr_rails for each one. Edit, delete and status button listeners are stored
 * through setters and handed to each holder on bind. Every holder also receives a shared
 * position-to-Boolean status map. The map is rebuilt with every entry false whenever a holder is
 * created, and updateStatusMap changes one entry. setData swaps the list without notifying the
 * RecyclerView, so rows only redraw if the caller notifies the adapter.
 */
package com.dorrelix.location.function.school_guardian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.school_guardian.list.WatchOptionHolder;
import com.lk.baselibrary.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class ChildWatch2Adapter extends RecyclerView.Adapter<WatchOptionHolder> {
    private List<Rails> railsList;
    /**
     * Flag per adapter position, keyed by index; it stays null until the first onCreateViewHolder,
     * so updateStatusMap must not be called before a holder exists.
     */
    private HashMap<Integer,Boolean> statusMap;
    private Context context;
    private WatchOptionHolder.OnDeleteBtnClickListener deleteBtnClickListener;
    private WatchOptionHolder.OnEditBtnClickListener editBtnClickListener;
    private WatchOptionHolder.OnStatusBtnClickListener statusBtnClickListener;

    public void setStatusBtnClickListener(WatchOptionHolder.OnStatusBtnClickListener
                                                  statusBtnClickListener) {
        this.statusBtnClickListener = statusBtnClickListener;
    }

    public void setEditBtnClickListener(WatchOptionHolder.OnEditBtnClickListener
                                                editBtnClickListener) {
        this.editBtnClickListener = editBtnClickListener;
    }

    public void setDeleteBtnClickListener(WatchOptionHolder.OnDeleteBtnClickListener
                                                  deleteBtnClickListener) {
        this.deleteBtnClickListener = deleteBtnClickListener;
    }

    public ChildWatch2Adapter(List<Rails> railsList,
                              Context context) {
        this.railsList = railsList;
        this.context = context;
    }

    /**
     * The no-arg form leaves the list null, which getItemCount reports as zero rows until setData
     * is called.
     */
    public ChildWatch2Adapter() {
    }

    private void initStatusMap() {
        statusMap = new HashMap<>();
        //is use为false
        if (railsList != null) {
            // Puts one false entry per current list index, e.g. three rails give keys 0, 1 and 2;
            // a null list leaves the map empty.
            for (int i = 0;i < railsList.size();i++)
                statusMap.put(i,false);
        }
    }

    @Override
    public WatchOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the context from the parent, replacing any value passed to the constructor.
        context = parent.getContext();
        // Each new holder rebuilds the map, so every flag returns to false and earlier
        // updateStatusMap values are dropped.
        initStatusMap();
        return new WatchOptionHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.module_location_itemr_rails, parent, false),
                context);
    }

    @Override
    public void onBindViewHolder(WatchOptionHolder holder, int position) {
        LogUtil.d("RailsHolder", railsList.get(position).toString());
        // A listener is attached only when it has been set, so a reused holder keeps whatever
        // listener it had for any unset one.
        if (editBtnClickListener != null)
            holder.setOnEditBtnClickListener(editBtnClickListener);
        if (deleteBtnClickListener != null)
            holder.setOnDeleteBtnClickListener(deleteBtnClickListener);
        if (statusBtnClickListener != null)
            holder.setOnStatusBtnClickListener(statusBtnClickListener);
        // The holder gets the whole map plus its position so it can look up its own flag.
        holder.bindData(statusMap, railsList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return railsList == null ? 0 : railsList.size();
    }

    public void setData(List<Rails> railses) {
        railsList = railses;
    }

    public void updateStatusMap(int position,boolean status) {
        // Overwrites or adds the flag for one position; the key is not checked against the list
        // size.
        statusMap.put(position,status);
    }
}
