/*
 * Supplies the MainContract.View held by a MainModule as a Dagger Factory. A null view becomes a
 * NullPointerException. proxyProvidesView calls the module directly and skips that check.
 */
package com.branolin.watch.activities.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for MainModule.providesView().
 */
public final class MainModule_ProvidesViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvidesViewFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    // Each get asks the module again, and nothing is cached in this factory.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View> create(MainModule module) {
    return new MainModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link MainModule#providesView()}. */
  public static MainContract.View proxyProvidesView(MainModule instance) {
    return instance.providesView();
  }
}
