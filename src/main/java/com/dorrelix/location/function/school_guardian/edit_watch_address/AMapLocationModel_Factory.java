/*
 * Dagger factory that builds a new AMapLocationModel from a location client and option each time
 * get is called.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AMapLocationModel_Factory implements Factory<AMapLocationModel> {
    /**
     * The providers are resolved lazily: each get pulls a client and an option from them at that
     * moment.
     */
    private final Provider<AMapLocationClient> aMapLocationClientProvider;

    private final Provider<AMapLocationClientOption> aMapLocationClientOptionProvider;

    public AMapLocationModel_Factory(
            Provider<AMapLocationClient> aMapLocationClientProvider,
            Provider<AMapLocationClientOption> aMapLocationClientOptionProvider) {
        // These asserts only run with JVM assertions enabled; otherwise a null provider fails
        // later, in get.
        assert aMapLocationClientProvider != null;
        this.aMapLocationClientProvider = aMapLocationClientProvider;
        assert aMapLocationClientOptionProvider != null;
        this.aMapLocationClientOptionProvider = aMapLocationClientOptionProvider;
    }

    @Override
    public AMapLocationModel get() {
        return new AMapLocationModel(
                aMapLocationClientProvider.get(), aMapLocationClientOptionProvider.get());
    }

    /**
     * Static entry point the component uses to wrap its two providers.
     */
    public static Factory<AMapLocationModel> create(
            Provider<AMapLocationClient> aMapLocationClientProvider,
            Provider<AMapLocationClientOption> aMapLocationClientOptionProvider) {
        return new AMapLocationModel_Factory(
                aMapLocationClientProvider, aMapLocationClientOptionProvider);
    }

    /**
     * Builds a model directly from ready instances, bypassing the providers.
     */
    public static AMapLocationModel newAMapLocationModel(
            AMapLocationClient aMapLocationClient, AMapLocationClientOption aMapLocationClientOption) {
        return new AMapLocationModel(aMapLocationClient, aMapLocationClientOption);
    }
}
