package com.lk.chatlibrary.base;

/**
 * View side of an MVP pair; the presenter hands itself over through setPresenter.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);
}
