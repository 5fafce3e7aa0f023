/*
 * Adapts HomeFrgModule.providerLifecycleProvider() to Dagger's Factory interface, with each
 * factory tied to the one module passed to the constructor or to create(). The static proxy calls
 * the same method but skips the null check.
 */
package com.branolin.watch.fragments.homefragment;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link LifecycleProvider<FragmentEvent>} instances.
 */
public final class HomeFrgModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final HomeFrgModule module;

  public HomeFrgModule_ProviderLifecycleProviderFactory(HomeFrgModule module) {
    // The assert only runs when assertions are enabled; otherwise a null module fails later, at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // Nothing is cached: each call asks the module again, and a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(HomeFrgModule module) {
    return new HomeFrgModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link HomeFrgModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<FragmentEvent> proxyProviderLifecycleProvider(
      HomeFrgModule instance) {
    return instance.providerLifecycleProvider();
  }
}
