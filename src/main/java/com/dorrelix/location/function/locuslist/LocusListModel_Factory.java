/*
 * Dagger factory that builds LocusListModel from four providers. get() calls every provider and
 * constructs a new model each time, so no model is kept here. create wraps the providers into a
 * factory, and newLocusListModel builds a model straight from values the caller already holds.
 */
package com.dorrelix.location.function.locuslist;

import com.dorrelix.location.dao.gen.AmountDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocusListModel_Factory implements Factory<LocusListModel> {
  private final Provider<LocationNetApi> netApiProvider;

  private final Provider<AmountDao> amountDaoProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  public LocusListModel_Factory(
      Provider<LocationNetApi> netApiProvider,
      Provider<AmountDao> amountDaoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get() calls it.
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert amountDaoProvider != null;
    this.amountDaoProvider = amountDaoProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public LocusListModel get() {
    // The argument order must match the model's constructor: net API, DAO, data cache, then
    // lifecycle provider.
    return new LocusListModel(
        netApiProvider.get(),
        amountDaoProvider.get(),
        dataCacheProvider.get(),
        lifecycleProvider.get());
  }

  public static Factory<LocusListModel> create(
      Provider<LocationNetApi> netApiProvider,
      Provider<AmountDao> amountDaoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
    return new LocusListModel_Factory(
        netApiProvider, amountDaoProvider, dataCacheProvider, lifecycleProvider);
  }

  /**
   * Builds the model without any providers, for callers that already hold all four dependencies.
   */
  public static LocusListModel newLocusListModel(
      LocationNetApi netApi,
      AmountDao amountDao,
      DataCache dataCache,
      LifecycleProvider<FragmentEvent> lifecycleProvider) {
    return new LocusListModel(netApi, amountDao, dataCache, lifecycleProvider);
  }
}
