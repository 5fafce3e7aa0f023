/*
 * Builds RailsModel instances for Dagger from four providers. get pulls a value from each provider
 * and passes them to the constructor, so every call yields a new model. That constructor reads
 * user and device details from the cache at that moment. create wraps the providers in a factory,
 * and newRailsModel calls the constructor directly with ready values.
 */
package com.dorrelix.location.function.rails;

import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RailsModel_Factory implements Factory<RailsModel> {
    private final Provider<RailsDao> railsDaoProvider;
    private final Provider<LocationNetApi> netApiProvider;
    private final Provider<DataCache> dataCacheProvider;
    private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

    public RailsModel_Factory(
            Provider<RailsDao> railsDaoProvider,
            Provider<LocationNetApi> netApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails on the first get.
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
    public RailsModel get() {
        // Argument order must match the RailsModel constructor: DAO, network API, data cache,
        // lifecycle provider.
        return new RailsModel(
                railsDaoProvider.get(), netApiProvider.get(), dataCacheProvider.get(),
                lifecycleProvider.get());
    }

    public static Factory<RailsModel> create(
            Provider<RailsDao> railsDaoProvider,
            Provider<LocationNetApi> netApiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider) {
        return new RailsModel_Factory(
                railsDaoProvider, netApiProvider, dataCacheProvider, lifecycleProvider);
    }

    /**
     * Proxies {@link RailsModel }annotated constructor. This interface allows the framework to invoke
     * constructors in a consistent manner.
     */
    public static RailsModel newRailsModel(
            RailsDao railsDao,
            LocationNetApi netApi,
            DataCache dataCache,
            LifecycleProvider<FragmentEvent> lifecycleProvider) {
        return new RailsModel(railsDao, netApi, dataCache, lifecycleProvider);
    }
}
