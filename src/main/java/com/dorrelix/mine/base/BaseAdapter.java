/*
 * Base RecyclerView adapter. Subclasses pick the row layout and holder. This class inflates the
 * row into its parent without attaching it, then binds each row by passing the item at its
 * position to the holder's bindData. The list is kept by reference, so later changes to it appear
 * only after a notify call.
 */
package com.dorrelix.mine.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 列表的基础 Adapter：子类只需给出条目布局和对应的 Holder
 *
 * @param <T> 条目数据类型
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    /**
     * Set only through setData and may stay null until then.
     */
    private List<T> mDataList;

    /**
     * 设置数据源（持有引用，不复制），调用后需 notify 刷新
     */
    public void setData(List<T> dataList) {
        mDataList = dataList;
    }

    @Override
    public BaseHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutResId(viewType), parent, false);
        return createHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder<T> holder, int position) {
        // A null list needs no check here, because getItemCount reports 0 and no row is bound.
        holder.bindData(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * 条目布局
     */
    @LayoutRes
    public abstract int getItemLayoutResId(int viewType);

    /**
     * 创建条目的 Holder
     */
    public abstract BaseHolder<T> createHolder(View view, int viewType);
}
