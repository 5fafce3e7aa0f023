/*
 * Binds a list of Rails entries to rows of the module_location_itemr_rails layout. Each row shows
 * the name, radius, address, start and end times, week text and an enabled state in views that
 * ButterKnife finds. Each row's enabled flag comes from the entry's status and is stored in a
 * position-keyed map, which then picks the icon, label and colour. Taps on the delete, edit and
 * status containers are passed, with the row's Rails, to listeners the caller registers through
 * the setters, and the adapter changes nothing itself on a tap. setData and updateStatusMap only
 * change stored data, so the caller must notify the adapter to redraw.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.utils.DateUtils;

import java.util.HashMap;
import java.util.List;

public class ChildWatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<Rails> railsList;

    /**
     * Maps position to enabled flag. onCreateViewHolder rebuilds it and onBindViewHolder
     * overwrites each row's entry, so a value from updateStatusMap lasts only until that row binds
     * again.
     */
    private HashMap<Integer, Boolean> statusMap;
    private Context context;
    private OnStatusBtnClickListener statusBtnClickListener;
    private OnEditBtnClickListener editBtnClickListener;
    private OnDeleteBtnClickListener deleteBtnClickListener;

    public void setStatusBtnClickListener(OnStatusBtnClickListener statusBtnClickListener) {
        this.statusBtnClickListener = statusBtnClickListener;
    }

    public void setEditBtnClickListener(OnEditBtnClickListener editBtnClickListener) {
        this.editBtnClickListener = editBtnClickListener;
    }

    public void setDeleteBtnClickListener(OnDeleteBtnClickListener deleteBtnClickListener) {
        this.deleteBtnClickListener = deleteBtnClickListener;
    }

    /**
     * One false entry per current item; a null list gives an empty map.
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the colour lookups in onBindViewHolder.
        context = parent.getContext();
        initStatusMap();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_location_itemr_rails, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;


        // 绑定数据
        viewHolder.tvRailsTag.setText(railsList.get(position).getName());
        // The radius goes between a label prefix and a metre suffix, e.g. a radius of 200 shows
        // the label, then 200, then the unit.
        viewHolder.tvCircleBorder.setText("安全范围：" + railsList.get(position).getRadius() + "米");
        viewHolder.tvRailsShowAddress.setText(railsList.get(position).getAddress());
        viewHolder.tvStart.setText(railsList.get(position).getStarttime());
        viewHolder.tvEnd.setText(railsList.get(position).getEndedtime());

        // DateUtils turns the entry's week value into display text; that class decides the format.
        viewHolder.tvRalisTalk.setText(DateUtils.getFormatWeekWithoutLF(railsList.get(position).getWeek()));


        // 根据status记录启用状态
        if (railsList.get(position).getStatus()==0){
            statusMap.put(position,false);
        }else {
            statusMap.put(position,true);
        }
        // 根据status设置文字、图片、文字的颜色

        if (statusMap.get(position)) {
            // An enabled row shows the filled icon, the "enabled" label and the orange theme
            // colour; a disabled row shows the plain icon, the "enable" action label and the
            // address colour.
            viewHolder.ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable_1);
            viewHolder.tvStatusShowRails.setText("已启用");
            viewHolder.tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.ThemeOrange));

        } else {
            viewHolder.ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable);
            viewHolder.tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.module_location_rails_address_color));
            viewHolder.tvStatusShowRails.setText("启用");

        }


        /**
         * 点击删除
         */
        viewHolder.deleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no listener is set or the list is empty. A one-item list
                // always reports its only entry; otherwise the entry at the position captured at
                // bind time is passed.
                if (deleteBtnClickListener != null && railsList.size() != 0) {
                    if (railsList.size() == 1) {
                        deleteBtnClickListener.onDeleteBtnClickListener(railsList.get(0));
                    } else {
                        if (position != 0) {
                            deleteBtnClickListener.onDeleteBtnClickListener(railsList.get(position));
                        } else {
                            deleteBtnClickListener.onDeleteBtnClickListener(railsList.get(position));
                        }
                    }
                }
            }
        });
        /**
         * 点击编辑
         */
        viewHolder.editRalisLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both the entry and its bound position; skipped when no listener is set or
                // the list is empty.
                if (editBtnClickListener != null && railsList.size() != 0) {
                        editBtnClickListener.onEditBtnClickListener(railsList.get(position),position);
                }
            }
        });

        /**
         * 点击启用状态
         */
        viewHolder.statusLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the row's entry and position. The displayed state follows the
                // entry's status at the next bind, not this tap.
                if (statusBtnClickListener != null && railsList.size() != 0) {
                    statusBtnClickListener.onStatusBtnClickListener(railsList.get(position),position);
                    // Logs the flag currently stored for this row.
                    Log.d("positionXY", "position: " + statusMap.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return railsList == null ? 0 : railsList.size();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    // 更新数据
    public void setData(List<Rails> railses) {
        // Only swaps the reference; the map is not resized and no redraw is requested.
        this.railsList = railses;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rails_tag)
        TextView tvRailsTag;
        @BindView(R.id.tv_circle_border)
        TextView tvCircleBorder;
        @BindView(R.id.tv_ralis_talk)
        TextView tvRalisTalk;
        @BindView(R.id.tv_rails_show_address)
        TextView tvRailsShowAddress;
        @BindView(R.id.tv_status_show_ralis)
        TextView tvStatusShowRails;
        @BindView(R.id.iv_status_show_ralis)
        ImageView ivStatusShowRalis;
        @BindView(R.id.tv_edit_ralis)
        TextView tvEditRalis;
        @BindView(R.id.iv_edit_ralis)
        ImageView ivEditRalis;
        @BindView(R.id.tv_delete_ralis)
        TextView tvDeleteRalis;
        @BindView(R.id.iv_delete_ralis)
        ImageView ivDeleteRalis;
        @BindView(R.id.ll_status_ralis)
        LinearLayout statusLl;
        @BindView(R.id.ll_edit_ralis)
        LinearLayout editRalisLl;
        @BindView(R.id.ll_delete_ralis)
        LinearLayout deleteLl;
        @BindView(R.id.tv_radils_start)
        TextView tvStart;
        @BindView(R.id.tv_radils_end)
        TextView tvEnd;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // ChildWatchAdapter$ViewHolder_ViewBinding and throws if any id is missing from the
            // inflated row.
            ButterKnife.bind(this, itemView);
        }
    }

    // 更新数据状态
    public void updateStatusMap(int position, boolean status) {
        // Sets one position's flag; the next bind of that row overwrites it from the entry's
        // status.
        statusMap.put(position, status);
    }

    /**
     * Called from the status container with the tapped row's entry and position.
     */
    public interface OnStatusBtnClickListener {
        void onStatusBtnClickListener(Rails rails,int index);
    }

    public interface OnEditBtnClickListener {
        void onEditBtnClickListener(Rails rails,int position);
    }

    /**
     * Delete reports only the entry, not its position.
     */
    public interface OnDeleteBtnClickListener {
        void onDeleteBtnClickListener(Rails rails);
    }
}
