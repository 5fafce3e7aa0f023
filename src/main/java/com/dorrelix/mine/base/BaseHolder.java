/*
 * Base view holder that binds its ButterKnife fields to the row view and sets the whole row as its
 * own click listener. Subclasses fill the views in bindData and may override onClick, which does
 * nothing here.
 */
package com.dorrelix.mine.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 列表条目的基础 ViewHolder：绑定 ButterKnife 注解的控件，整条目可点击
 *
 * @param <T> 条目数据类型
 */
public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public BaseHolder(View itemView) {
        super(itemView);
        // Binding in the constructor sets the annotated fields before the first bindData call.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * 把数据显示到条目上
     */
    public abstract void bindData(T dataModel);

    @Override
    public void onClick(View v) {

    }
}
