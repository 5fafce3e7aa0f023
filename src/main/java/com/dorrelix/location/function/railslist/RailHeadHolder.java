/*
 * Shows one Rails entry's name, address and radius, and opens RailsActivity for that entry when
 * clicked. bindData must run before onClick, because the click handler reads mRails, which is set
 * there. The intent carries the entry under "INTENT_RAILS" and its device id under
 * RailsListActivity.INTENT_IMEI.
 */
package com.dorrelix.location.function.railslist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.base.BaseHolder;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.rails.RailsActivity;

class RailHeadHolder extends BaseHolder<Rails> {

    @BindView(R.id.tv_rails_name)
    TextView mTvRailsName;
    @BindView(R.id.tv_rails_address)
    TextView mTvRailsAddress;
    @BindView(R.id.tv_rails_radius)
    TextView mTvRailsRadius;
    private Context mContext;
    private Rails mRails;

    RailHeadHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    @Override
    public void bindData(Rails dataModel) {
        mTvRailsName.setText(dataModel.getName());
        mTvRailsAddress.setText(dataModel.getAddress());
        // The radius is passed as the format argument of the string resource rather than
        // concatenated.
        mTvRailsRadius.setText(mContext.getString(R.string
                .module_location_rails_radius_strings, dataModel.getRadius()));
        mRails = dataModel;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent(mContext, RailsActivity.class);
        intent.putExtra("INTENT_RAILS", mRails);
        // 设备的IMEI
        intent.putExtra(RailsListActivity.INTENT_IMEI, mRails.getDevice_id());
        mContext.startActivity(intent);
    }
}
