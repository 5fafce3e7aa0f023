/*
 * Adapts providesAMapLocationClient to Dagger's Factory interface so graph code can request a
 * client on demand; get rejects a null result, while the static proxy calls the module method
 * directly without that check.
 */
package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPresenterModule_ProvidesAMapLocationClientFactory implements Factory<AMapLocationClient> {
  private final LocationPresenterModule module;

  public LocationPresenterModule_ProvidesAMapLocationClientFactory(LocationPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AMapLocationClient get() {  
    // Each get calls the module again and so yields a new client rather than a cached one; a null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesAMapLocationClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapLocationClient> create(LocationPresenterModule module) {  
    return new LocationPresenterModule_ProvidesAMapLocationClientFactory(module);
  }

  /**
   * Proxies {@link com.dorrelix.location.function.location.LocationPresenterModule#providesAMapLocationClient()}.
   */
  public static AMapLocationClient proxyProvidesAMapLocationClient(LocationPresenterModule instance) {  
    return instance.providesAMapLocationClient();
  }
}
