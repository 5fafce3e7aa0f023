/*
 * Dagger module for the HomeMore component that hands out the two objects given to its
 * constructor: the view as IBaseView and the FragmentEvent lifecycle provider. HomeMoreFragment
 * passes itself for both, and each provides method returns the stored reference.
 */
package com.branolin.watch.fragments.more;

import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeMoreModule {
    private IBaseView view;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;

    public HomeMoreModule(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Provides
    public IBaseView provideView() {
        return view;
    }

    @Provides
    public LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }

}
