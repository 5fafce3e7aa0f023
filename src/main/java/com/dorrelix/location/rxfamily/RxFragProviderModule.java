/*
 * Dagger module that hands out the fragment lifecycle provider passed to its constructor, so
 * injected objects can bind Rx streams to that fragment's lifecycle events.
 */
package com.dorrelix.location.rxfamily;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

//fragment生命周期绑定模式
@Module
public class RxFragProviderModule {
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;

    public RxFragProviderModule(LifecycleProvider<FragmentEvent> lifecycleProvider) {
        mLifecycleProvider = lifecycleProvider;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providesLifecycleProvider() {
        return mLifecycleProvider;
    }
}
