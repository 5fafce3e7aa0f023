/*
 * Dagger module built by hand around a fragment's lifecycle provider and view. Objects in the
 * fragment graph receive the same IBaseView binding, with FragmentEvent as the lifecycle type.
 */
package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Fragment counterpart of ActivityModule: supplies the view and the fragment lifecycle provider.
 */
@Module
public class FragmentModule {
    private final LifecycleProvider<FragmentEvent> mLifecycleProvider;
    private final IBaseView mView;

    /**
     * Neither argument is checked for null here.
     */
    public FragmentModule(LifecycleProvider<FragmentEvent> lifecycleProvider, IBaseView view) {
        mLifecycleProvider = lifecycleProvider;
        mView = view;
    }

    @Provides
    public IBaseView provideView() {
        return mView;
    }

    @Provides
    public LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return mLifecycleProvider;
    }
}
