/*
 * Shows no-disturb settings as key and value rows from a list of EditNoDisturbBean. getHolder
 * inflates holder_edit_no_disturb into an EditNoDisturbHolder, and onBindViewHolder fills both
 * texts from the bean at that position. setItemValue writes a new value into the bean and redraws
 * only that row.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.edit_no_disturb.EditNoDisturbBean;
import com.midezo.deviceinfo.base.adapter.BaseAdapter;

import java.util.List;

public class EditNoDisturbAdapter extends BaseAdapter<EditNoDisturbBean> {

    private static final int NORMAL_VIEW_TYPE = 0;
    private static final int DAY_VIEW_TYPE = 1;

    Context context ;

    public EditNoDisturbAdapter(Context ctx, List<EditNoDisturbBean> data) {
        super(ctx, data);
        context = ctx;
    }


    @Override
    protected BaseViewHolder getHolder(ViewGroup parent, int viewType) {
        return new EditNoDisturbHolder(mInflater.inflate(R.layout.holder_edit_no_disturb, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base binding runs first, and the visibility and text set below are applied after it.
        super.onBindViewHolder(holder, position);
        EditNoDisturbHolder editNoDisturbHolder = (EditNoDisturbHolder)holder;

        // Row 0 hides both texts; every other row sets them visible, and row 0 still gets its texts
        // set.
        if (position == 0){
            editNoDisturbHolder.mTvKey.setVisibility(View.GONE);
            editNoDisturbHolder.mTvValue.setVisibility(View.GONE);
        } else {
            editNoDisturbHolder.mTvKey.setVisibility(View.VISIBLE);
            editNoDisturbHolder.mTvValue.setVisibility(View.VISIBLE);
        }

        editNoDisturbHolder.mTvKey.setText(mData.get(position).getKey());

        editNoDisturbHolder.mTvValue.setText(mData.get(position).getValue());

    }

    /**
     * position must be a valid index into mData or List.get throws; this reads the same bean
     * objects that onBindViewHolder shows.
     */
    public String getItemValue(int position){
        return mData.get(position).getValue();
    }
    /**
     * The bean is changed in place, so anyone holding the list sees the new value;
     * notifyItemChanged then rebinds only this row.
     */
    public void setItemValue(int position ,String value){
        mData.get(position).setValue(value);
        notifyItemChanged(position);
    }

    class EditNoDisturbHolder extends BaseViewHolder {

        @BindView(R.id.tv_key)
        TextView mTvKey;
        @BindView(R.id.tv_value)
        TextView mTvValue;

        EditNoDisturbHolder(View itemView) {
            super(itemView);
        }
    }

}
