/*
 * Adapts TxNewFragModule.providerLifecycler to a Provider. get() calls the module each time and
 * throws NullPointerException with the message shown if the result is null.
 */
package com.branolin.watch.fragments.new_homefragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TxNewFragModule_ProviderLifecyclerFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final TxNewFragModule module;

  public TxNewFragModule_ProviderLifecyclerFactory(TxNewFragModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.providerLifecycler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used in DaggerTxNewHomeComponent.initialize to build the lifecycle provider.
   */
  public static Factory<LifecycleProvider<FragmentEvent>> create(TxNewFragModule module) {
    return new TxNewFragModule_ProviderLifecyclerFactory(module);
  }

  /** Proxies {@link TxNewFragModule#providerLifecycler()}. */
  public static LifecycleProvider<FragmentEvent> proxyProviderLifecycler(TxNewFragModule instance) {
    // Calls the module directly, without the null check that get() performs.
    return instance.providerLifecycler();
  }
}
