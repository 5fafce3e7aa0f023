/*
 * Wraps MsgPresenterModule.providesMsgView as a Dagger Factory: get asks the module on each call
 * and fails with a NullPointerException if it returns null, while create builds the factory and
 * the static proxy makes the same call on a given module instance.
 */
package com.dorrelix.mine.function.msg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgPresenterModule_ProvidesMsgViewFactory implements Factory<MsgContract.View> {
  private final MsgPresenterModule module;

  public MsgPresenterModule_ProvidesMsgViewFactory(MsgPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MsgContract.View get() {
    return Preconditions.checkNotNull(
        module.providesMsgView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgContract.View> create(MsgPresenterModule module) {
    return new MsgPresenterModule_ProvidesMsgViewFactory(module);
  }

  /** Proxies {@link MsgPresenterModule#providesMsgView()}. */
  public static MsgContract.View proxyProvidesMsgView(MsgPresenterModule instance) {
    return instance.providesMsgView();
  }
}
