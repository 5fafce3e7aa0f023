/*
 * Creates DeviceListModel instances for the devices component. get() builds a new model from the
 * current DataCache each time it is called, and newDeviceListModel builds one from a cache passed
 * in directly.
 */
package com.dorrelix.mine.function.device;

import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListModel_Factory implements Factory<DeviceListModel> {
  private final Provider<DataCache> dataCacheProvider;

  public DeviceListModel_Factory(Provider<DataCache> dataCacheProvider) {
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public DeviceListModel get() {
    // No instance is reused: two get() calls construct two models, and each reads the openid
    // again.
    return new DeviceListModel(dataCacheProvider.get());
  }

  public static Factory<DeviceListModel> create(Provider<DataCache> dataCacheProvider) {
    return new DeviceListModel_Factory(dataCacheProvider);
  }

  /** Proxies {@link DeviceListModel#DeviceListModel(DataCache)}. */
  public static DeviceListModel newDeviceListModel(DataCache dataCache) {
    return new DeviceListModel(dataCache);
  }
}
