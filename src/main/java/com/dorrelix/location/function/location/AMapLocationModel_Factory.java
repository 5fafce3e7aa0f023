/*
 * Dagger factory that builds an AMapLocationModel from providers of its client and its client
 * option. Each get call asks both providers for a value and constructs a new model, so no instance
 * is kept here. create wraps two providers into a factory, and newAMapLocationModel calls the
 * constructor directly with ready values.
 */
package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AMapLocationModel_Factory implements Factory<AMapLocationModel> {
  private final Provider<AMapLocationClient> aMapLocationClientProvider;

  private final Provider<AMapLocationClientOption> aMapLocationClientOptionProvider;

  public AMapLocationModel_Factory(
      Provider<AMapLocationClient> aMapLocationClientProvider,
      Provider<AMapLocationClientOption> aMapLocationClientOptionProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert aMapLocationClientProvider != null;
    this.aMapLocationClientProvider = aMapLocationClientProvider;
    assert aMapLocationClientOptionProvider != null;
    this.aMapLocationClientOptionProvider = aMapLocationClientOptionProvider;
  }

  @Override
  public AMapLocationModel get() {
    // Values are pulled from the providers at call time, in constructor order.
    return new AMapLocationModel(
        aMapLocationClientProvider.get(), aMapLocationClientOptionProvider.get());
  }

  public static Factory<AMapLocationModel> create(
      Provider<AMapLocationClient> aMapLocationClientProvider,
      Provider<AMapLocationClientOption> aMapLocationClientOptionProvider) {
    return new AMapLocationModel_Factory(
        aMapLocationClientProvider, aMapLocationClientOptionProvider);
  }

  /** Proxies {@link AMapLocationModel#AMapLocationModel(AMapLocationClient, AMapLocationClientOption)}. */
  public static AMapLocationModel newAMapLocationModel(
      AMapLocationClient locationClient, AMapLocationClientOption locationClientOption) {
    return new AMapLocationModel(locationClient, locationClientOption);
  }
}
