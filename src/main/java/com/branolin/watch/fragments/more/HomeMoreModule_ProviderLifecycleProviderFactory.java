/*
 * Dagger factory that asks a HomeMoreModule for its lifecycle provider on every get call. A module
 * built with a null lifecycle provider fails here, on the first use rather than at construction,
 * because that method is not marked @Nullable.
 */
package com.branolin.watch.fragments.more;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeMoreModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final HomeMoreModule module;

  public HomeMoreModule_ProviderLifecycleProviderFactory(HomeMoreModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(HomeMoreModule module) {
    return new HomeMoreModule_ProviderLifecycleProviderFactory(module);
  }
}
