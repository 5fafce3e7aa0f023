/*
 * Dagger factory that returns BaseModule.provideRxUtils on each get, typed to ActivityEvent so
 * consumers receive an RxHelper for activity lifecycles. Null results throw NullPointerException;
 * the assert checks only with assertions enabled.
 */
package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.RxHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideRxUtilsFactory implements Factory<RxHelper<ActivityEvent>> {
    private final BaseModule module;

    public BaseModule_ProvideRxUtilsFactory(BaseModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RxHelper<ActivityEvent> get() {
        return Preconditions.checkNotNull(
                module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxHelper<ActivityEvent>> create(BaseModule module) {
        return new BaseModule_ProvideRxUtilsFactory(module);
    }
}
