package com.lk.chatlibrary.base;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of the screen modules: keeps the view and lifecycle provider given at construction for the
 * subclasses' provider methods. V is the view type and E the lifecycle event type.
 */
public class BaseModule<V, E> {

    protected V view;
    protected LifecycleProvider<E> lifecycleProvider;

    public BaseModule(V view, LifecycleProvider<E> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }
}
