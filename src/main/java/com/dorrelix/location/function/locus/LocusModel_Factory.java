/*
 * Builds LocusModel instances for dependency injection. get creates a fresh LocusModel on every
 * call and pulls each of the four dependencies from its provider at that moment, so nothing is
 * cached here. create wraps the providers in a factory. newLocusModel builds a model directly from
 * values that are already resolved.
 */
package com.dorrelix.location.function.locus;

import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocusModel_Factory implements Factory<LocusModel> {
  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<LocusDao> locusDaoProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public LocusModel_Factory(
      Provider<LocationNetApi> netApiProvider,
      Provider<LocusDao> locusDaoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, in get.
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert locusDaoProvider != null;
    this.locusDaoProvider = locusDaoProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public LocusModel get() {
    // LocusModel's constructor reads the user and device from the DataCache at once, so the cache
    // must hold them when get is called.
    return new LocusModel(
        netApiProvider.get(), locusDaoProvider.get(), dataCacheProvider.get(), lifecycleProvider.get());
  }

  public static Factory<LocusModel> create(
      Provider<LocationNetApi> netApiProvider,
      Provider<LocusDao> locusDaoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new LocusModel_Factory(netApiProvider, locusDaoProvider, dataCacheProvider, lifecycleProvider);
  }

  /** Proxies {@link LocusModel#LocusModel(LocationNetApi, LocusDao, DataCache, LifecycleProvider)}. */
  public static LocusModel newLocusModel(
      LocationNetApi netApi,
      LocusDao locusDao,
      DataCache dataCache,
      LifecycleProvider<FragmentEvent> lifecycleProvider) {
    return new LocusModel(netApi, locusDao, dataCache, lifecycleProvider);
  }
}
