/*
 * Dagger factory that returns the module's view on each get, failing with NullPointerException if
 * the module returns null.
 */
package com.dorrelix.mine.function.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicePresenterModule_ProvidesServiceViewFactory
    implements Factory<ServiceContract.View> {
  private final ServicePresenterModule module;

  public ServicePresenterModule_ProvidesServiceViewFactory(ServicePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServiceContract.View get() {
    // The module was built with the fragment from ServiceActivity, so a null here means that
    // fragment was null when the module was made.
    return Preconditions.checkNotNull(
        module.providesServiceView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceContract.View> create(ServicePresenterModule module) {
    return new ServicePresenterModule_ProvidesServiceViewFactory(module);
  }

  /** Proxies {@link ServicePresenterModule#providesServiceView()}. */
  public static ServiceContract.View proxyProvidesServiceView(ServicePresenterModule instance) {
    // Calls the module directly, skipping the null check done in get.
    return instance.providesServiceView();
  }
}
