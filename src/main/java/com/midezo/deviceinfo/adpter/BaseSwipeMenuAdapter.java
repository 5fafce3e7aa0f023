/*
 * Base swipe-menu RecyclerView adapter that keeps a list of T and leaves content views, holders
 * and binding to subclasses through createContentView, getHolder and onDataBind. The swipe library
 * asks onCreateContentView for the row content. onCompatCreateViewHolder then wraps that view with
 * getHolder and attaches the stored click and long-click listeners. add, delete and
 * setItemDataList change mData and send the matching change notice.
 */
package com.midezo.deviceinfo.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSwipeMenuAdapter<T> extends SwipeMenuAdapter<BaseSwipeMenuAdapter.BaseViewHolder> {

    protected final LayoutInflater mInflater;
    protected List<T> mData;
    private OnItemClickListener listener;
    private OnItemClickListener mClickListener;
    private OnLongItemListener mLongListener;
    protected Context context;

    public BaseSwipeMenuAdapter(List<T> data, Context ctx) {
        // The caller's list is kept by reference, so add, delete and setItemDataList also change
        // that list; null becomes an empty list, so getItemCount returns 0.
        mData = data == null ? new ArrayList<>() : data;
        mInflater = LayoutInflater.from(ctx);
        this.context = ctx;
    }

    /**
     * 该holder的根view，用于测量内容大小，完了会去需要根据个view去添加左右菜单。
     *
     */
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return createContentView(parent, viewType);
    }

    /**
     * 自定义创建view，单类型。
     *
     */
    protected abstract View createContentView(ViewGroup parent, int viewType);

    /**
     * 可以在这里设置点击事件，内部封装了点击事件。
     *
     */
    @Override
    public BaseViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // 此处可以使用黄油刀
        final BaseViewHolder holder = getHolder(realContentView, viewType);

        // 在这里封装了普通item的点击事件
        if (mClickListener != null) {
            // Listeners are attached only when a holder is created, so set them before the list is
            // shown; holders made earlier never get one.
            realContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows later inserts and deletes;
                    // RecyclerView gives NO_POSITION (-1) if the row has been removed.
                    mClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }

        if (mLongListener != null) {
            realContentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mLongListener.onLongItemClick(v, holder.getAdapterPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }

        return holder;
    }

    protected abstract BaseViewHolder getHolder(View rootView, int viewType);


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onDataBind(holder, position);
    }

    protected abstract void onDataBind(BaseViewHolder holder, int position);


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 添加
     */
    public void add(int pos, T data) {
        // pos must be from 0 to size, or List.add throws before any notice is sent; with 3 items,
        // add(3, x) appends.
        mData.add(pos, data);
        notifyItemInserted(pos);
    }

    /**
     * 删除
     */
    public void delete(int pos) {
        mData.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * 设置数据, 覆盖
     */
    public void setItemDataList(List<T> data) {
        // The same list object is refilled rather than replaced, so the caller's reference keeps
        // seeing the current data.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnLongItemListener(OnLongItemListener listener) {
        mLongListener = listener;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public interface OnLongItemListener {
        void onLongItemClick(View v, int pos);
    }

}
