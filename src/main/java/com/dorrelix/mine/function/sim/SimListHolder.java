/*
 * Shows one Sim's title in a list row and keeps its id so the click handler can tell which entry
 * was tapped.
 */
package com.dorrelix.mine.function.sim;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.base.BaseHolder;
import com.dorrelix.mine.bean.Sim;

class SimListHolder extends BaseHolder<Sim> {
    @BindView(2131689782)
    TextView mTvTitle;

    private String mId;
    private Context mContext;

    SimListHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    /**
     * The id is overwritten on every bind, so onClick always reads the id from the most recent
     * bind.
     */
    @Override
    public void bindData(Sim dataModel) {
        mId = dataModel.getId();
        mTvTitle.setText(dataModel.getTitle());
    }

    /**
     * Runs the base click handling first, then logs the id when it is "1" through "5"; any other
     * id, including null, adds nothing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if ("1".equals(mId)){
            Log.d("tag", mId);
        }else if ("2".equals(mId)) {
            Log.d("tag", mId);
        }else if ("3".equals(mId)) {
            Log.d("tag", mId);
        }else if ("4".equals(mId)) {
            Log.d("tag", mId);
        }else if ("5".equals(mId)) {
            Log.d("tag", mId);
        }
    }
}
