/*
 * Dagger factory that creates a new EditAdRailsModel on every get from the current LocationNetApi
 * and DataCache, so each model reads user and device values at that moment.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAdRailsModel_Factory implements Factory<EditAdRailsModel> {
  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public EditAdRailsModel_Factory(
      Provider<LocationNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    // These asserts only fire with JVM assertions enabled.
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public EditAdRailsModel get() {
    return new EditAdRailsModel(netApiProvider.get(), dataCacheProvider.get());
  }

  /**
   * Static entry point the component uses to wrap the API and cache providers.
   */
  public static Factory<EditAdRailsModel> create(
          Provider<LocationNetApi> netApiProvider, Provider<DataCache> dataCacheProvider) {
    return new EditAdRailsModel_Factory(netApiProvider, dataCacheProvider);
  }

  /**
   * Builds the model directly from ready instances, skipping the providers.
   */
  public static EditAdRailsModel newEditAdRailsModel(LocationNetApi netApi, DataCache dataCache) {
    return new EditAdRailsModel(netApi, dataCache);
  }
}
