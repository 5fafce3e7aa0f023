/*
 * Holds the view and lifecycle provider given at construction and hands them to Dagger, which
 * passes them on to HomeFrgPresenter.
 */
package com.branolin.watch.fragments.homefragment;

import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view and lifecycle passed to the constructor. Both fields come from BaseModule.
 */
@Module
public class HomeFrgModule extends BaseModule<HomeFrgContract.View, FragmentEvent> {

    public HomeFrgModule(HomeFrgContract.View view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    /**
     * Returns the stored reference on each call, so every injection sees the same view. A null
     * view makes HomeFrgModule_ProvidesViewFactory throw.
     */
    @Provides
    HomeFrgContract.View providesView() {
        return view;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
