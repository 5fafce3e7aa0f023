/*
 * Wraps HomeFrgModule.providesView() as a Dagger Factory, so the view can be requested through a
 * Provider of HomeFrgContract.View.
 */
package com.branolin.watch.fragments.homefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link HomeFrgContract.View} instances.
 */
public final class HomeFrgModule_ProvidesViewFactory implements Factory<HomeFrgContract.View> {
  private final HomeFrgModule module;

  public HomeFrgModule_ProvidesViewFactory(HomeFrgModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeFrgContract.View get() {
    // Each get() asks the module again. A module without a view throws NullPointerException here
    // rather than injecting null.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFrgContract.View> create(HomeFrgModule module) {
    return new HomeFrgModule_ProvidesViewFactory(module);
  }

  /** Proxies {@link HomeFrgModule#providesView()}. */
  public static HomeFrgContract.View proxyProvidesView(HomeFrgModule instance) {
    // Unlike get(), this proxy returns whatever the module gives, null included.
    return instance.providesView();
  }
}
