/*
 * Exposes the module's location-client method as a Dagger factory. get calls the module on every
 * request, so each injection receives a new client. When the module returns null, get throws a
 * NullPointerException with the message below. proxyProvidesAMapLocationClient calls the module
 * directly, without that check.
 */
package com.dorrelix.location.function.rails;

import com.amap.api.location.AMapLocationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RailsPresenterModule_ProvidesAMapLocationClientFactory implements Factory<AMapLocationClient> {

    private final RailsPresenterModule module;

    public RailsPresenterModule_ProvidesAMapLocationClientFactory(RailsPresenterModule module) {
        // Active only with assertions enabled; otherwise a null module fails on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public AMapLocationClient get() {
        return Preconditions.checkNotNull(module.providesAMapLocationClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AMapLocationClient> create(RailsPresenterModule module) {
        return new RailsPresenterModule_ProvidesAMapLocationClientFactory(module);
    }

    public static AMapLocationClient proxyProvidesAMapLocationClient(RailsPresenterModule instance) {
        return instance.providesAMapLocationClient();
    }
}
