/*
 * View holder for one track row. bindData writes the formatted date and amount into the row's two
 * text views and keeps the Amount, and a click opens LocusActivity with that same Amount.
 */
package com.dorrelix.location.function.locuslist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.location.R;
import com.dorrelix.location.R2;
import com.dorrelix.location.base.BaseHolder;
import com.dorrelix.location.bean.Amount;
import com.dorrelix.location.function.locus.LocusActivity;
import com.dorrelix.location.utils.DateUtils;

class LocusListHolder extends BaseHolder<Amount> {
    @BindView(R2.id.tv_locus_date)
    TextView mTvLocusDate;
    @BindView(R2.id.tv_locus_amount)
    TextView mTvLocusAmount;

    private Amount mAmount;
    private Context mContext;

    LocusListHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    @Override
    public void bindData(Amount dataModel) {
        // Stored so that onClick sends the item last bound to this recycled row; a click before
        // any bind would send null.
        mAmount = dataModel;
        mTvLocusDate.setText(DateUtils.getFormatDate(mAmount.getDate()));
        // The amount goes into a formatted string resource instead of being shown raw.
        mTvLocusAmount.setText(mContext.getString(R.string.module_location_amount, mAmount.getAmount()));
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, then the detail screen opens.
        super.onClick(v);
        Intent intent = new Intent(mContext, LocusActivity.class);
        intent.putExtra("INTENT_AMOUNT", mAmount);
        mContext.startActivity(intent);
    }

}
