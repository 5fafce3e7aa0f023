/*
 * Dagger module that supplies the view and lifecycle provider given to its constructor to the
 * object graph. Each provider method returns the same stored instance every time; TxMoreFragment
 * passes itself as both values.
 */
package com.branolin.watch.fragments.new_more;

import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class TxMoreModule {

    private IBaseView view;
    private LifecycleProvider<FragmentEvent> lifecycleProvider;


    public TxMoreModule(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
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
