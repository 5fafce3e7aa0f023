/*
 * Dagger factory for the fragment lifecycle provider, the FragmentEvent counterpart of the
 * activity factory: each get calls FragmentModule.providerLifecycleProvider and throws
 * NullPointerException with the fixed message on null. The assert on the module is active only
 * when assertions are enabled.
 */
package com.midezo.deviceinfo.base.dagger;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
    private final FragmentModule module;

    public FragmentModule_ProviderLifecycleProviderFactory(FragmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LifecycleProvider<FragmentEvent> get() {
        return Preconditions.checkNotNull(
                module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LifecycleProvider<FragmentEvent>> create(FragmentModule module) {
        return new FragmentModule_ProviderLifecycleProviderFactory(module);
    }

}
