/*
 * Supplies the activity lifecycle provider from MainModule: get() calls the module's method on
 * every request and throws NullPointerException with a message if it returns null, while the
 * static proxy calls the same method without that check. create is the entry point
 * DaggerMainComponent uses when wiring the presenter.
 */
package com.branolin.watch.activities.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<ActivityEvent>> {
  private final MainModule module;

  public MainModule_ProviderLifecycleProviderFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(MainModule module) {
    return new MainModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link MainModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<ActivityEvent> proxyProviderLifecycleProvider(MainModule instance) {
    return instance.providerLifecycleProvider();
  }
}
