/*
 * Dagger module holding two references set at construction: the screen's view and its
 * ActivityEvent lifecycle provider. Both @Provides methods are unscoped, but each call returns the
 * same stored reference.
 */
package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the screen's view and its lifecycle provider; an activity usually passes itself for
 * both.
 */
@Module
public class ActivityModule {
    private final LifecycleProvider<ActivityEvent> mLifecycleProvider;
    private final IBaseView mView;

    /**
     * Neither argument is null-checked here. A null view surfaces later, when the view factory
     * checks provideView's result and throws a NullPointerException.
     */
    public ActivityModule(LifecycleProvider<ActivityEvent> lifecycleProvider, IBaseView view) {
        mLifecycleProvider = lifecycleProvider;
        mView = view;
    }

    @Provides
    public IBaseView provideView() {
        return mView;
    }

    @Provides
    public LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        return mLifecycleProvider;
    }
}
