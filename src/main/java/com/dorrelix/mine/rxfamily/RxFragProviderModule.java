/*
 * Dagger module that hands out the fragment lifecycle provider given to its constructor, so every
 * object injected from a component built with it receives that same provider.
 */
package com.dorrelix.mine.rxfamily;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class RxFragProviderModule {
    private LifecycleProvider<FragmentEvent> mLifecycleProvider;

    public RxFragProviderModule(LifecycleProvider<FragmentEvent> provider) {
        this.mLifecycleProvider = provider;
    }

    @Provides
    public LifecycleProvider<FragmentEvent> providesLifecycleProvider() {
        return mLifecycleProvider;
    }
}
