/*
 * Supplies ActivityModule's LifecycleProvider<ActivityEvent> to the dependency graph, calling the
 * module method on every get() and caching nothing itself.
 */
package com.midezo.adddevice.base.dagger;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<ActivityEvent>> {
  private final ActivityModule module;

  public ActivityModule_ProviderLifecycleProviderFactory(ActivityModule module) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null module fails later,
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(ActivityModule module) {
    return new ActivityModule_ProviderLifecycleProviderFactory(module);
  }
}
