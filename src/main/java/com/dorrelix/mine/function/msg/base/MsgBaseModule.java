package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 消息类页面 Module 的基类：保存构造时传入的 view 和生命周期，由子类提供给注入图
 *
 * @param <V> view 类型
 * @param <E> 生命周期事件类型
 */
public class MsgBaseModule<V, E> {

    protected V view;

    protected LifecycleProvider<E> lifecycleProvider;

    public MsgBaseModule(V view, LifecycleProvider<E> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }
}
