/*
 * Lists device functions in a RecyclerView as icon-and-name tiles and reports a tap as the tapped
 * function's type string. Data comes from a FunctionBean list held by reference. refresh replaces
 * the list and redraws, while setManaerEntityList replaces it without notifying the view. The
 * click listener is optional and is read at tap time.
 */
package com.branolin.watch.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branolin.watch.R;
import com.branolin.watch.devicefunctions.FunctionBean;

import java.util.List;

public class WatchRecyManagerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FunctionBean> manaerEntityList;

    private OnFunctionItemClickListener onFunctionItemClickListener;

    public void setOnFunctionItemClickListener(OnFunctionItemClickListener onFunctionItemClickListener) {
        this.onFunctionItemClickListener = onFunctionItemClickListener;
    }

    public WatchRecyManagerAdapter(Context context, List<FunctionBean> manaerEntityList) {
        this.context = context;
        this.manaerEntityList = manaerEntityList;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<FunctionBean> getManaerEntityList() {
        return manaerEntityList;
    }

    public void setManaerEntityList(List<FunctionBean> manaerEntityList) {
        this.manaerEntityList = manaerEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GHolder(LayoutInflater.from(context).inflate(R.layout.watch_manager_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GHolder gHolder = (GHolder) holder;
        gHolder.mangetItemIv.setImageResource(manaerEntityList.get(position).getFunIcon());
        gHolder.managetItemTv.setText(manaerEntityList.get(position).getFunName());
        // The handler looks up the item when tapped, using the position captured at bind time, and
        // passes its function type rather than the position, whatever the listener's parameter
        // name says.
        gHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFunctionItemClickListener != null) {
                    onFunctionItemClickListener.onFunctionItemClick(manaerEntityList.get(position).getFunctionType());
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, and an empty one gives 0 items.
        return manaerEntityList.isEmpty() ? 0 : manaerEntityList.size();
    }

    /**
     * Use this rather than setManaerEntityList when the shown tiles must change, since only this
     * method notifies the RecyclerView.
     */
    public void refresh(List<FunctionBean> manaerEntities) {
        this.manaerEntityList = manaerEntities;
        notifyDataSetChanged();
    }

    class GHolder extends RecyclerView.ViewHolder {
        TextView managetItemTv;
        ImageView mangetItemIv;

        /**
         * Looks up the text and icon views once per holder, so binding only sets their content.
         */
        public GHolder(View itemView) {
            super(itemView);
            managetItemTv = itemView.findViewById(R.id.tv_watch_item);
            mangetItemIv = itemView.findViewById(R.id.iv_watch_item);
        }
    }

    public interface OnFunctionItemClickListener {
        void onFunctionItemClick(String position);
    }
}
