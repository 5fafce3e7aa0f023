/*
 * Dagger module that supplies the view and the lifecycle provider, both held by MsgBaseModule, to
 * FollowComponent; FollowFragment passes itself for both.
 */
package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class FollowModule extends MsgBaseModule<MsgContract.IView, FragmentEvent> {


    public FollowModule(MsgContract.IView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    /**
     * Must not return null, because the factory rejects null with NullPointerException.
     */
    @Provides
    MsgContract.IView providesIView() {
        return view;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }

}
