/*
 * Dagger factory around RxFragProviderModule: get() returns the module's stored lifecycle provider
 * and throws through Preconditions if it is null, for example when the module was built with null.
 * create() wraps a module in a new factory, and the static proxy calls the module method directly.
 */
package com.dorrelix.location.rxfamily;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxFragProviderModule_ProvidesLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
  private final RxFragProviderModule module;

  public RxFragProviderModule_ProvidesLifecycleProviderFactory(RxFragProviderModule module) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {  
    return Preconditions.checkNotNull(
        module.providesLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(RxFragProviderModule module) {  
    return new RxFragProviderModule_ProvidesLifecycleProviderFactory(module);
  }

  public static LifecycleProvider<FragmentEvent> proxyProvidesLifecycleProvider(RxFragProviderModule instance) {
    return instance.providesLifecycleProvider();
  }
}
