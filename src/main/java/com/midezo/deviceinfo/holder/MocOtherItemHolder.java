/*
 * Shows the step-ranking entries below the podium as a nested vertical list, one row per StepBean.
 * bindData creates the adapter, layout manager and divider on its first call that has data, and
 * refresh then pushes new lists into that same adapter.
 */
package com.midezo.deviceinfo.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.adpter.MocCountItem2Adapter;
import com.midezo.deviceinfo.bean.StepBean;
import com.midezo.deviceinfo.customview.LineDecoration;

import java.util.List;

public class MocOtherItemHolder extends RecyclerView.ViewHolder {
    private RecyclerView mocRv;
    private List<StepBean> rankingListBeans;
    private MocCountItem2Adapter mocItemAdapter;
    private Context context;

    public MocOtherItemHolder(View itemView) {
        super(itemView);
        mocRv = itemView.findViewById(R.id.moc_rv);
    }

    /**
     * Stores the list even when it is null or empty. In that case no adapter is created, so the
     * nested list stays blank until a later call brings data. Later calls with data reuse the
     * existing adapter without passing it the new list.
     */
    public void bindData(List<StepBean> rankingListBean, Context context) {
        this.context = context;
        this.rankingListBeans = rankingListBean;
        if (rankingListBeans == null || rankingListBeans.size() == 0) return;
        if (mocItemAdapter == null) {
            mocItemAdapter = new MocCountItem2Adapter(context, rankingListBeans);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mocRv.setAdapter(mocItemAdapter);
            mocRv.setLayoutManager(linearLayoutManager);
            mocRv.addItemDecoration(new LineDecoration(context, context.getResources().getColor(R.color.c_eaeaea), 1));
        }
    }

    /**
     * Replaces the stored list every time, but the view changes only when an adapter already
     * exists from an earlier bindData.
     */
    public void refresh(List<StepBean> ranks) {
        this.rankingListBeans = ranks;
        if(mocItemAdapter!=null) {
            mocItemAdapter.refresh(ranks);
        }
    }



}
