/*
 * Exposes the module's location-option method as a Dagger factory. get calls the module each time,
 * so every injection gets a new option object. A null result throws a NullPointerException
 * carrying the message below. The static proxy skips that check and simply returns whatever the
 * module gives.
 */
package com.dorrelix.location.function.rails;

import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RailsPresenterModule_ProvidesAMapLocationClientOptionFactory
        implements Factory<AMapLocationClientOption> {

    private final RailsPresenterModule module;

    public RailsPresenterModule_ProvidesAMapLocationClientOptionFactory(RailsPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AMapLocationClientOption get() {
        return Preconditions.checkNotNull(module.providesAMapLocationClientOption(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AMapLocationClientOption> create(RailsPresenterModule module) {
        return new RailsPresenterModule_ProvidesAMapLocationClientOptionFactory(module);
    }

    public static AMapLocationClientOption proxyProvidesAMapLocationClientOption(RailsPresenterModule instance) {
        return instance.providesAMapLocationClientOption();
    }
}
