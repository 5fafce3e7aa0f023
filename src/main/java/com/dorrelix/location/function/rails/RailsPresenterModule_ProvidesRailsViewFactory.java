/*
 * Exposes the module's stored view as a Dagger factory. get returns the view given when the module
 * was built, the same object on every call, and throws a NullPointerException if that view was
 * null. The static proxy returns it without the check.
 */
package com.dorrelix.location.function.rails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RailsPresenterModule_ProvidesRailsViewFactory implements Factory<RailsContract.View> {
    private final RailsPresenterModule module;

    public RailsPresenterModule_ProvidesRailsViewFactory(RailsPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RailsContract.View get() {
        return Preconditions.checkNotNull(module.providesRailsView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RailsContract.View> create(RailsPresenterModule module) {
        return new RailsPresenterModule_ProvidesRailsViewFactory(module);
    }

    public static RailsContract.View proxyProvidesRailsView(RailsPresenterModule instance) {
        return instance.providesRailsView();
    }
}
