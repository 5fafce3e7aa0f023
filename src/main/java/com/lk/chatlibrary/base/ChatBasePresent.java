package com.lk.chatlibrary.base;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.chatlibrary.retrofit.ChatNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of the chat presenters. Everything is stored as given, with no null check; V is the view
 * type and E the lifecycle event type of the provider.
 */
public class ChatBasePresent<V, E> {

    protected V view;
    protected LifecycleProvider<E> lifecycleProvider;
    protected ChatNetApi api;
    protected DataCache dataCache;
    protected GreenDaoManager greenDaoManager;

    public ChatBasePresent(V view, LifecycleProvider<E> provider, ChatNetApi api, DataCache dataCache,
                           GreenDaoManager greenDaoManager) {
        this.view = view;
        this.lifecycleProvider = provider;
        this.api = api;
        this.dataCache = dataCache;
        this.greenDaoManager = greenDaoManager;
    }
}
