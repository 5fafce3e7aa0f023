/*
 * Wraps SimPresenterModule.providesSimView as a provider, so the presenter factory asks the module
 * for the view each time it builds a presenter.
 */
package com.dorrelix.mine.function.sim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimPresenterModule_ProvidesSimViewFactory
    implements Factory<SimContract.View> {
  private final SimPresenterModule module;

  public SimPresenterModule_ProvidesSimViewFactory(SimPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null view from the module is not passed on; checkNotNull throws a NullPointerException
   * carrying this message instead.
   */
  @Override
  public SimContract.View get() {
    return Preconditions.checkNotNull(
        module.providesSimView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimContract.View> create(SimPresenterModule module) {
    return new SimPresenterModule_ProvidesSimViewFactory(module);
  }

  /** Proxies {@link SimPresenterModule#providesSimView()}. */
  public static SimContract.View proxyProvidesSimView(SimPresenterModule instance) {
    return instance.providesSimView();
  }
}
