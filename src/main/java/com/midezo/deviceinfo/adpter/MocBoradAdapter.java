/*
 * Feeds a two-row ranking board. The RecyclerView asks getItemViewType for each position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the StepBean group
 * at that position to the holder. Position 0 becomes the top-three block and position 1 the list
 * of remaining entries, so the outer list is expected to hold those groups in that order. refresh
 * swaps the whole outer list and redraws every row.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.bean.StepBean;
import com.midezo.deviceinfo.holder.MocOtherItemHolder;
import com.midezo.deviceinfo.holder.MocTopThreeHolder;

import java.util.List;

public class MocBoradAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 需要显示的列表
     */
    private List<List<StepBean>> rankLists;

    /**
     * 两种不同的item对应的type
     */
    private final int MOC_TOPTHREE = 101;
    private final int MOC_OTHERITEM = 102;


    public MocBoradAdapter(Context context, List<List<StepBean>> rankLists) {
        this.context = context;
        this.rankLists = rankLists;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (itemType) {
            case MOC_TOPTHREE:
                viewHolder = new MocTopThreeHolder(LayoutInflater.from(context).inflate(R.layout.holder_topthree, viewGroup, false));
                break;
            case MOC_OTHERITEM:
                viewHolder = new MocOtherItemHolder(LayoutInflater.from(context).inflate(R.layout.holder_moclist, viewGroup, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The branch is chosen by the holder's class rather than by the position, so it follows
        // whichever layout onCreateViewHolder built for that type.
        if (viewHolder instanceof MocTopThreeHolder) {
            List<StepBean> listBeans = rankLists.get(position);
            MocTopThreeHolder mocTopThreeHolder = (MocTopThreeHolder) viewHolder;
            mocTopThreeHolder.bindData(listBeans, context);
        }
        if (viewHolder instanceof MocOtherItemHolder) {
            MocOtherItemHolder mocOtherItemHolder = (MocOtherItemHolder) viewHolder;
            mocOtherItemHolder.bindData(rankLists.get(position), context);
            mocOtherItemHolder.refresh(rankLists.get(position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        int type;
        switch (position) {
            case 0:
                type = MOC_TOPTHREE;
                break;
            case 1:
                type = MOC_OTHERITEM;
                break;
            default:
                type = super.getItemViewType(position);
                break;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing instead of throwing.
        return rankLists == null ? 0 : rankLists.size();
    }

    public void refresh(List<List<StepBean>> rankingListBeans) {
        // The passed list is kept by reference, not copied, and notifyDataSetChanged then rebinds
        // both rows.
        this.rankLists = rankingListBeans;
        notifyDataSetChanged();
    }

}
