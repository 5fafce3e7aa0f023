/*
 * Supplies RailsListModel instances for Dagger. Each get() asks the four providers for a DAO,
 * network API, data cache and fragment lifecycle provider and passes them to a new model. create()
 * wraps the providers in a factory, and newRailsListModel() builds a model directly from ready
 * instances.
 */
package com.dorrelix.location.function.railslist;

import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RailsListModel_Factory
    implements Factory<RailsListModel> {
  private final Provider<RailsDao> railsDaoProvider;

  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public RailsListModel_Factory(
      Provider<RailsDao> railsDaoProvider,
      Provider<LocationNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    // These asserts check the providers only when Java assertions are enabled. Otherwise a null
    // provider surfaces later as a NullPointerException in get().
    assert railsDaoProvider != null;
    this.railsDaoProvider = railsDaoProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public RailsListModel get() {
    // Nothing is cached: each call returns a new model. Because the constructor reads the user
    // from DataCache, each model takes the credentials current at that moment.
    return new RailsListModel(
        railsDaoProvider.get(),
        netApiProvider.get(),
        dataCacheProvider.get(),
        lifecycleProvider.get());
  }

  public static Factory<RailsListModel> create(
      Provider<RailsDao> railsDaoProvider,
      Provider<LocationNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new RailsListModel_Factory(
        railsDaoProvider, netApiProvider, dataCacheProvider, lifecycleProvider);
  }

  /** Proxies to {@link RailsListModel#RailsListModel(RailsDao, LocationNetApi, DataCache, LifecycleProvider)} */
  public static RailsListModel newRailsListModel(
      RailsDao railsDao,
      LocationNetApi netApi,
      DataCache dataCache,
      LifecycleProvider<FragmentEvent> lifecycleProvider) {
    return new RailsListModel(railsDao, netApi, dataCache, lifecycleProvider);
  }
}
