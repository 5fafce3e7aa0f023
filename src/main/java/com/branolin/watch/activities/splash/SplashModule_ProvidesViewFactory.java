/*
 * Dagger factory that supplies the splash view from a SplashModule. get() refuses a null view, and
 * the static proxy skips that check.
 */
package com.branolin.watch.activities.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SplashContract.View} instances.
 */
public final class SplashModule_ProvidesViewFactory implements Factory<SplashContract.View> {
    private final SplashModule module;

    public SplashModule_ProvidesViewFactory(SplashModule module) {
        // Checked only when assertions are enabled, so a null module may only show up as a failure
        // in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SplashContract.View get() {
        // A null view from the module ends here with a NullPointerException, since providesView is
        // not @Nullable.
        return Preconditions.checkNotNull(
                module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashContract.View> create(SplashModule module) {
        return new SplashModule_ProvidesViewFactory(module);
    }

    /** Proxies {@link SplashModule#providesView()}. */
    public static SplashContract.View proxyProvidesView(SplashModule instance) {
        return instance.providesView();
    }
}
