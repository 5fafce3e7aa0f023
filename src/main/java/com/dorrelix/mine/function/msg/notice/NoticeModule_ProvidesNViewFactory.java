/*
 * Wraps NoticeModule.providesNView as a Factory. Each get() asks the module again and rejects a
 * null view with NullPointerException. create is what the component uses, and the proxy skips the
 * null check.
 */
package com.dorrelix.mine.function.msg.notice;

import com.dorrelix.mine.function.msg.MsgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProvidesNViewFactory implements Factory<MsgContract.NView> {
  private final NoticeModule module;

  public NoticeModule_ProvidesNViewFactory(NoticeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MsgContract.NView get() {
    return Preconditions.checkNotNull(
        module.providesNView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgContract.NView> create(NoticeModule module) {
    return new NoticeModule_ProvidesNViewFactory(module);
  }

  /** Proxies {@link NoticeModule#providesNView()}. */
  public static MsgContract.NView proxyProvidesNView(NoticeModule instance) {
    return instance.providesNView();
  }
}
