/*
 * Serves the LifecycleProvider held by an RxFragProviderModule to injection; each get() asks the
 * module again, so the same stored provider comes back every time.
 */
package com.dorrelix.mine.rxfamily;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxFragProviderModule_ProvidesLifecycleProviderFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final RxFragProviderModule module;

  public RxFragProviderModule_ProvidesLifecycleProviderFactory(RxFragProviderModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // A null provider, for example one passed into the module's constructor, fails here with a
    // NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.providesLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(RxFragProviderModule module) {
    return new RxFragProviderModule_ProvidesLifecycleProviderFactory(module);
  }
}
