/*
 * Displays one Rails item in a RecyclerView row and passes taps on its status, edit and delete
 * areas to listeners set from outside. ButterKnife fills the view fields in the constructor.
 * bindData then writes the item's name, radius, address, start and end times and weekdays, and
 * replaces the click handlers with ones tied to that item. Status 1 and 0 select the enabled and
 * disabled look.
 */
package com.dorrelix.location.function.school_guardian.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.utils.DateUtils;

import java.util.HashMap;

public class WatchOptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
    /**
     * Used only to read colors from resources in bindData.
     */
    private Context context;

    /**
     * All three listeners are optional. Each click handler checks for null, so an unset listener
     * makes that tap do nothing.
     */
    private OnDeleteBtnClickListener onDeleteBtnClickListener;
    private OnStatusBtnClickListener onStatusBtnClickListener;
    private OnEditBtnClickListener onEditBtnClickListener;


    public void setOnDeleteBtnClickListener(OnDeleteBtnClickListener onDeleteBtnClickListener) {
        this.onDeleteBtnClickListener = onDeleteBtnClickListener;
    }

    public void setOnStatusBtnClickListener(OnStatusBtnClickListener onStatusBtnClickListener) {
        this.onStatusBtnClickListener = onStatusBtnClickListener;
    }

    public void setOnEditBtnClickListener(OnEditBtnClickListener onEditBtnClickListener) {
        this.onEditBtnClickListener = onEditBtnClickListener;
    }

    /**
     * The constructor registers this holder as the click listener for all three areas. Each
     * bindData call replaces those handlers, so after the first bind the taps go to the per-item
     * handlers and no longer reach onClick.
     */
    public WatchOptionHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        deleteLl.setOnClickListener(this);
        editRalisLl.setOnClickListener(this);
        statusLl.setOnClickListener(this);
    }

    public void bindData(HashMap<Integer, Boolean> editState, final Rails rails, final int position) {
        this.rails = rails;
        tvRailsTag.setText(rails.getName());
        // intValue drops any fractional part of the radius, so a radius of 350.7 would show as 350
        // in the label.
        tvCircleBorder.setText(String.format("安全范围：%d米", rails.getRadius().intValue()));
        tvRailsShowAddress.setText(rails.getAddress());
        tvStart.setText(rails.getStarttime());
        tvEnd.setText(rails.getEndedtime());
        tvRalisTalk.setText(DateUtils.getFormatWeekWithoutLF(rails.getWeek()));

        // Only status 1 and 0 change the icon, text and color. Any other value leaves whatever an
        // earlier bind set on this reused row.
        if (rails.getStatus() == 1) {
            ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable_1);
            tvStatusShowRails.setText("已启用");
            tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.ThemeOrange));
        } else if (rails.getStatus() == 0) {
            ivStatusShowRalis.setImageResource(R.drawable.icon_to_enable);
            tvStatusShowRails.setTextColor(context.getResources().getColor(R.color.module_location_rails_address_color));
            tvStatusShowRails.setText("启用");
        }

        // New handlers are created on every bind so each one captures this row's current item.
        // They read the final parameter, not the rails field.
        deleteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteBtnClickListener != null)
                    onDeleteBtnClickListener.onDeleteBtnClickListener(rails);
            }
        });
        editRalisLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditBtnClickListener != null)
                    onEditBtnClickListener.onEditBtnClickListener(rails);
            }
        });
        statusLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStatusBtnClickListener != null)
                    onStatusBtnClickListener.onStatusBtnClickListener(rails);
            }
        });
    }

    /**
     * Holds the item most recently passed to bindData.
     */
    private Rails rails;

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public interface OnStatusBtnClickListener {
        void onStatusBtnClickListener(Rails rails);
    }

    public interface OnDeleteBtnClickListener {
        void onDeleteBtnClickListener(Rails tailsList);
    }

    public interface OnEditBtnClickListener {
        void onEditBtnClickListener(Rails tailsList);

    }
}
