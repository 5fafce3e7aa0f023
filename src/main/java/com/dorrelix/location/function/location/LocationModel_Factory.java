/*
 * Builds LocationModel instances for Dagger from four providers, either through the Factory
 * returned by create or directly through newLocationModel.
 */
package com.dorrelix.location.function.location;

import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModel_Factory implements Factory<LocationModel> {
    private final Provider<LocationNetApi> netApiProvider;

    private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

    private final Provider<RailsDao> railsDaoProvider;

    private final Provider<DataCache> dataCacheProvider;

    /**
     * These null checks are Java assertions and run only when assertions are enabled; otherwise a
     * null provider fails later, in get.
     */
    public LocationModel_Factory(Provider<LocationNetApi> netApiProvider, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider, Provider<RailsDao> railsDaoProvider, Provider<DataCache> dataCacheProvider) {
        assert netApiProvider != null;
        this.netApiProvider = netApiProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
        assert railsDaoProvider != null;
        this.railsDaoProvider = railsDaoProvider;
        assert dataCacheProvider != null;
        this.dataCacheProvider = dataCacheProvider;
    }

    @Override
    public LocationModel get() {
        return new LocationModel(netApiProvider.get(), lifecycleProvider.get(), railsDaoProvider.get(), dataCacheProvider.get());
    }

    public static Factory<LocationModel> create(Provider<LocationNetApi> netApiProvider, Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider, Provider<RailsDao> railsDaoProvider, Provider<DataCache> dataCacheProvider) {
        return new LocationModel_Factory(netApiProvider, lifecycleProvider, railsDaoProvider, dataCacheProvider);
    }

    /**
     * Takes ready-made values instead of providers, so no Provider lookups are made.
     */
    public static LocationModel newLocationModel(LocationNetApi netApi, LifecycleProvider<FragmentEvent> lifecycleProvider, RailsDao railsDao, DataCache dataCache) {
        return new LocationModel(netApi, lifecycleProvider, railsDao, dataCache);
    }
}
