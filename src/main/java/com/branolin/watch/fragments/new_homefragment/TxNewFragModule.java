/*
 * Dagger module that exposes the fragment's view and Rx lifecycle. Both are passed to the
 * constructor and kept by the BaseModule superclass, which is why DaggerTxNewHomeComponent's
 * builder requires an instance.
 */
package com.branolin.watch.fragments.new_homefragment;

import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Provides;

@dagger.Module
public class TxNewFragModule extends BaseModule<TxNewHomeFragContract.TxNewFragView, FragmentEvent> {
    public TxNewFragModule(TxNewHomeFragContract.TxNewFragView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Provides
    TxNewHomeFragContract.TxNewFragView providerTxNewView(){return view;}

    /**
     * Returns the lifecycle given at construction, so every injection from one module instance
     * shares it.
     */
    @Provides
    LifecycleProvider<FragmentEvent> providerLifecycler(){return lifecycleProvider;}
}
