/*
 * Dagger module that passes the splash view, lifecycle provider and SpHelper it was built with
 * into the injection graph, with one provider method for each value.
 */
package com.branolin.watch.activities.splash;

import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

@Module
class SplashModule extends BaseModule<SplashContract.View, ActivityEvent> {

    private SplashContract.View view;
    private SpHelper spHelper;

    /**
     * The base constructor keeps the lifecycle provider in the inherited field that
     * providerLifecycleProvider returns. The view is also kept here so that providesView can
     * return it.
     */
    public SplashModule(SplashContract.View view,LifecycleProvider<ActivityEvent> lifecycleProvider, SpHelper spHelper) {
        super(view,lifecycleProvider);
        this.view = view;
        this.spHelper = spHelper;
    }

    @Provides
    SplashContract.View providesView() {
        return view;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }

    @Provides
    SpHelper providesSpHelper() { return spHelper;}
}
