/*
 * Holds what presenter subclasses share: a view of type T, a lifecycle provider over event type E,
 * the network API and a data cache, each assigned once by the constructor.
 */
package com.branolin.watch.base;

import com.lk.baselibrary.DataCache;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;

public class HomeBasePresent<T, E> {

    protected T view;
    protected LifecycleProvider<E> lifecycleProvider;
    protected HomeNetApi api;
    protected DataCache dataCache;


    public HomeBasePresent(T t, LifecycleProvider<E> provider, HomeNetApi homeNetApi, DataCache dataCache) {
        this.view = t;
        this.lifecycleProvider = provider;
        this.api = homeNetApi;
        this.dataCache = dataCache;
    }
}
