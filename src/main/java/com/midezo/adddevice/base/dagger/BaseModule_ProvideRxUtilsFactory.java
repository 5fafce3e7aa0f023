/*
 * Dagger factory that returns BaseModule.provideRxUtils() on each get() and keeps no instance of
 * its own.
 */
package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.base.RxHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideRxUtilsFactory implements Factory<RxHelper<ActivityEvent>> {
  private final BaseModule module;

  public BaseModule_ProvideRxUtilsFactory(BaseModule module) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public RxHelper<ActivityEvent> get() {
    // Null is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxHelper<ActivityEvent>> create(BaseModule module) {
    return new BaseModule_ProvideRxUtilsFactory(module);
  }
}
