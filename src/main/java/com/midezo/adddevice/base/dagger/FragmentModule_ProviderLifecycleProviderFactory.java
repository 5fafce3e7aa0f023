/*
 * Supplies FragmentModule's LifecycleProvider<FragmentEvent> to the graph; each get() calls the
 * module method again and stores nothing.
 */
package com.midezo.adddevice.base.dagger;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
  private final FragmentModule module;

  public FragmentModule_ProviderLifecycleProviderFactory(FragmentModule module) {
    // Enforced only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // A null provider from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(FragmentModule module) {
    return new FragmentModule_ProviderLifecycleProviderFactory(module);
  }
}
