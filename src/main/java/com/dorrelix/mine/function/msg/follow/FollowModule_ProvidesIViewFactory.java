/*
 * Dagger factory that supplies MsgContract.IView by calling FollowModule.providesIView on each
 * get().
 */
package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowModule_ProvidesIViewFactory implements Factory<MsgContract.IView> {
  private final FollowModule module;

  public FollowModule_ProvidesIViewFactory(FollowModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MsgContract.IView get() {
    // A null view throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.providesIView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MsgContract.IView> create(FollowModule module) {
    return new FollowModule_ProvidesIViewFactory(module);
  }

  /** Proxies {@link FollowModule#providesIView()}. */
  public static MsgContract.IView proxyProvidesIView(FollowModule instance) {
    // Returns the module's value without get()'s null check.
    return instance.providesIView();
  }
}
