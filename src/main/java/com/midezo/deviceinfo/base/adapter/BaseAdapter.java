package com.midezo.deviceinfo.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表的基础 Adapter：子类给出 Holder 并绑定数据。A null list becomes an empty one, and
 * setItemDataList copies into the list the adapter holds.
 *
 * @param <T> 条目数据类型
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {
    protected Context context;
    protected List<T> mData;
    protected LayoutInflater mInflater;

    public BaseAdapter(Context ctx, List<T> data) {
        context = ctx;
        mData = data == null ? new ArrayList<T>() : data;
        mInflater = LayoutInflater.from(ctx);
    }

    /**
     * 创建条目的 Holder
     */
    protected abstract BaseViewHolder getHolder(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setItemDataList(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Holder whose @BindView fields are bound from the item view.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
