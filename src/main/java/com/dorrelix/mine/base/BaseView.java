package com.dorrelix.mine.base;

/**
 * MVP 中 View 的基础接口，Presenter 创建后通过 setPresenter 交给 View
 *
 * @param <T> presenter 类型
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

}
