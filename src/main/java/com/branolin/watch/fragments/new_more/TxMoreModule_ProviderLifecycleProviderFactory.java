/*
 * Exposes TxMoreModule.providerLifecycleProvider() as a Factory of the fragment-event
 * LifecycleProvider. get() calls the module every time, so each caller gets whatever the module
 * returns at that moment, and a null result throws a NullPointerException.
 */
package com.branolin.watch.fragments.new_more;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link LifecycleProvider<FragmentEvent>} instances.
 */
public final class TxMoreModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final TxMoreModule module;

  public TxMoreModule_ProviderLifecycleProviderFactory(TxMoreModule module) {
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(TxMoreModule module) {
    return new TxMoreModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link TxMoreModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<FragmentEvent> proxyProviderLifecycleProvider(
      TxMoreModule instance) {
    // Skips the null check that get() applies and returns the module's value as is.
    return instance.providerLifecycleProvider();
  }
}
