/*
 * Supplies AMapLocationClient instances by calling providesAMapLocationClient on the module it
 * holds. Each get asks the module again, which builds a new client on the application context. A
 * null result becomes an exception carrying the message below. The static proxy calls the module
 * method directly and skips that check.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.location.AMapLocationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditRalisModule_ProvidesAMapLocationClientFactory
    implements Factory<AMapLocationClient> {
  private final EditRalisModule module;

  public EditRalisModule_ProvidesAMapLocationClientFactory(EditRalisModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AMapLocationClient get() {
    return Preconditions.checkNotNull(
        module.providesAMapLocationClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapLocationClient> create(EditRalisModule module) {
    return new EditRalisModule_ProvidesAMapLocationClientFactory(module);
  }

  /** Proxies {@link EditRalisModule#providesAMapLocationClient()}. */
  public static AMapLocationClient proxyProvidesAMapLocationClient(EditRalisModule instance) {
    return instance.providesAMapLocationClient();
  }
}
