/*
 * Turns MyBaseModule.provideRxUtils into a provider of RxHelper for FragmentEvent. The module is
 * called on every get(), and a null result fails with NullPointerException.
 */
package com.branolin.watch.fragments.more.base;

import com.midezo.deviceinfo.base.RxHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBaseModule_ProvideRxUtilsFactory implements Factory<RxHelper<FragmentEvent>> {
  private final MyBaseModule module;

  public MyBaseModule_ProvideRxUtilsFactory(MyBaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxHelper<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; the first RxHelper is made on the first get().
   */
  public static Factory<RxHelper<FragmentEvent>> create(MyBaseModule module) {
    return new MyBaseModule_ProvideRxUtilsFactory(module);
  }
}
