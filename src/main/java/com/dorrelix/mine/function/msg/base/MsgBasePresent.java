package com.dorrelix.mine.function.msg.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 消息类 Presenter 的基类：持有 view、生命周期和 MsgRxHelper
 *
 * @param <V> view 类型
 * @param <E> 生命周期事件类型
 */
public class MsgBasePresent<V, E> {

    protected V view;

    protected LifecycleProvider<E> lifecycleProvider;

    protected MsgRxHelper<E> mMsgRxHelper;

    public MsgBasePresent(V view, LifecycleProvider<E> lifecycleProvider, MsgRxHelper<E> msgRxHelper) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
        this.mMsgRxHelper = msgRxHelper;
    }
}
