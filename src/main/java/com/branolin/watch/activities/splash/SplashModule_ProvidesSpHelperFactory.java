/*
 * Dagger factory that supplies SpHelper from a SplashModule. get() turns a null from the module
 * into a NullPointerException, while the static proxy returns the module's value unchecked.
 */
package com.branolin.watch.activities.splash;

import com.lk.baselibrary.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SpHelper} instances.
 */
public final class SplashModule_ProvidesSpHelperFactory implements Factory<SpHelper> {
    private final SplashModule module;

    public SplashModule_ProvidesSpHelperFactory(SplashModule module) {
        // Checked only when assertions are enabled, so a null module may only show up as a failure
        // in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public SpHelper get() {
        // A null SpHelper from the module ends here with a NullPointerException, since the
        // provider method is not @Nullable.
        return Preconditions.checkNotNull(
                module.providesSpHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SpHelper> create(SplashModule module) {
        return new SplashModule_ProvidesSpHelperFactory(module);
    }

    /** Proxies {@link SplashModule#providesSpHelper()}. */
    public static SpHelper proxyProvidesSpHelper(SplashModule instance) {
        return instance.providesSpHelper();
    }
}
