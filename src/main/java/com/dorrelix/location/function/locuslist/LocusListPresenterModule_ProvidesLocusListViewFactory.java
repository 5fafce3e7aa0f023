/*
 * Supplies the module's view to Dagger. get calls providesLocusListView on each request and throws
 * if it returns null. proxyProvidesLocusListView calls the same method without that null check.
 */
package com.dorrelix.location.function.locuslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocusListPresenterModule_ProvidesLocusListViewFactory
        implements Factory<LocusListContract.View> {

    private final LocusListPresenterModule module;

    public LocusListPresenterModule_ProvidesLocusListViewFactory(LocusListPresenterModule module) {
        // This check runs only when assertions are enabled; otherwise a null module fails at the
        // first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public LocusListContract.View get() {
        return Preconditions.checkNotNull(
                module.providesLocusListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocusListContract.View> create(LocusListPresenterModule module) {
        return new LocusListPresenterModule_ProvidesLocusListViewFactory(module);
    }

    /** Proxies {@link LocusListPresenterModule#providesLocusListView()}. */
    public static LocusListContract.View proxyProvidesLocusListView(LocusListPresenterModule instance) {
        return instance.providesLocusListView();
    }
}
