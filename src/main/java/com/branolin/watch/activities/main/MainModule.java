package com.branolin.watch.activities.main;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module handing the main graph the view and lifecycle provider given at construction, and
 * one SpHelper per activity graph.
 */
@Module
public class MainModule extends BaseModule<MainContract.View, ActivityEvent> {

    public MainModule(MainContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Provides
    MainContract.View providesView() {
        return view;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }

    @PerActivity
    @Provides
    SpHelper providerSpHelper() {
        return SpHelper.init(MyApplication.getContext());
    }
}
