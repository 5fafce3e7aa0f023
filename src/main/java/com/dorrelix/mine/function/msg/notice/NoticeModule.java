/*
 * Supplies the notice view and its FragmentEvent lifecycle provider to the component. Both methods
 * return the objects given to the constructor, which MsgBaseModule keeps.
 */
package com.dorrelix.mine.function.msg.notice;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgBaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

@Module
public class NoticeModule extends MsgBaseModule<MsgContract.NView, FragmentEvent> {

    /**
     * The caller must pass non-null objects, because the factories reject a null result from
     * either method.
     */
    public NoticeModule(MsgContract.NView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Provides
    MsgContract.NView providesNView() {
        return this.view;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return this.lifecycleProvider;
    }
}
