/*
 * Builds SchoolGuardianModel instances for Dagger by taking one value from each of four providers
 * (a rails DAO, the location network API, a data cache and a fragment lifecycle provider) and
 * passing them to the model's constructor in that order. The constructor only stores the
 * providers; get does the work on each request.
 */
package com.dorrelix.location.function.school_guardian.list;

import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolGuardianModel_Factory implements Factory<SchoolGuardianModel> {
  private final Provider<RailsDao> railsDaoProvider;

  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public SchoolGuardianModel_Factory(
      Provider<RailsDao> railsDaoProvider,
      Provider<LocationNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    // These assert checks run only when the JVM has assertions enabled. Otherwise a null provider
    // is stored as is and shows up as a NullPointerException at the first get.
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
  public SchoolGuardianModel get() {
    // Each call asks every provider again and builds a new model, so whether instances are shared
    // depends on how those providers are scoped.
    return new SchoolGuardianModel(
        railsDaoProvider.get(), netApiProvider.get(), dataCacheProvider.get(), lifecycleProvider.get());
  }

  public static Factory<SchoolGuardianModel> create(
      Provider<RailsDao> railsDaoProvider,
      Provider<LocationNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new SchoolGuardianModel_Factory(
        railsDaoProvider, netApiProvider, dataCacheProvider, lifecycleProvider);
  }

  /** Proxies {@link SchoolGuardianModel#SchoolGuardianModel} */
  public static SchoolGuardianModel newSchoolGuardianModel(
      RailsDao railsDao,
      LocationNetApi netApi,
      DataCache dataCache,
      LifecycleProvider<FragmentEvent> lifecycleProvider) {
    // Builds the model from values that are already resolved, skipping the providers.
    return new SchoolGuardianModel(railsDao, netApi, dataCache, lifecycleProvider);
  }
}
