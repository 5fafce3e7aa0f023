/*
 * Dagger factory that supplies the activity lifecycle provider by asking a SplashModule for it.
 * get() rejects a null result, while the static proxy returns whatever the module gives without a
 * check.
 */
package com.branolin.watch.activities.splash;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link LifecycleProvider<ActivityEvent>} instances.
 */
public final class SplashModule_ProviderLifecycleProviderFactory
        implements Factory<LifecycleProvider<ActivityEvent>> {
    private final SplashModule module;

    public SplashModule_ProviderLifecycleProviderFactory(SplashModule module) {
        // The assert only runs when JVM assertions are enabled. Otherwise a null module gets
        // through here and fails on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public LifecycleProvider<ActivityEvent> get() {
        // Throws NullPointerException with this message if the module returns null, because the
        // provider method is not marked @Nullable.
        return Preconditions.checkNotNull(
                module.providerLifecycleProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LifecycleProvider<ActivityEvent>> create(SplashModule module) {
        return new SplashModule_ProviderLifecycleProviderFactory(module);
    }

    /**
     * Proxies {@link SplashModule#providerLifecycleProvider()}.
     */
    public static LifecycleProvider<ActivityEvent> proxyProviderLifecycleProvider(
            SplashModule instance) {
        // Unlike get(), this path does no null check on the module's result.
        return instance.providerLifecycleProvider();
    }
}
