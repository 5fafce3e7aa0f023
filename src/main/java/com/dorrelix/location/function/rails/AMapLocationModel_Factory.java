/*
 * Creates AMapLocationModel instances for Dagger. get takes a location client and an option object
 * from the two providers and passes them to the constructor; nothing is injected afterwards.
 * create builds the factory from the providers. newAMapLocationModel builds a model straight from
 * the given objects, with no providers.
 */
package com.dorrelix.location.function.rails;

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
    // These asserts act only when assertions are enabled; otherwise a null provider fails at the
    // first get.
    assert aMapLocationClientProvider != null;
    this.aMapLocationClientProvider = aMapLocationClientProvider;
    assert aMapLocationClientOptionProvider != null;
    this.aMapLocationClientOptionProvider = aMapLocationClientOptionProvider;
  }

  @Override
  public AMapLocationModel get() {
    // Each get makes a new model; whether the client and options are shared depends on their
    // providers.
    return new AMapLocationModel(
        aMapLocationClientProvider.get(), aMapLocationClientOptionProvider.get());
  }

  public static Factory<AMapLocationModel> create(
      Provider<AMapLocationClient> aMapLocationClientProvider,
      Provider<AMapLocationClientOption> aMapLocationClientOptionProvider) {
    return new AMapLocationModel_Factory(aMapLocationClientProvider, aMapLocationClientOptionProvider);
  }

  /** Proxies {@link AMapLocationModel#AMapLocationModel(AMapLocationClient, AMapLocationClientOption)}. */
  public static AMapLocationModel newAMapLocationModel(AMapLocationClient aMapLocationClient, AMapLocationClientOption aMapLocationClientOption) {
    return new AMapLocationModel(aMapLocationClient, aMapLocationClientOption);
  }
}
