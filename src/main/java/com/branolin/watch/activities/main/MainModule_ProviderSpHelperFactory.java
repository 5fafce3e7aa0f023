/*
 * Supplies the preference helper from MainModule: each get() calls providerSpHelper() again and
 * rejects a null result with NullPointerException, so any caching comes from wrapping this
 * factory, as DoubleCheck does in DaggerMainComponent. The proxy skips the null check.
 */
package com.branolin.watch.activities.main;

import com.lk.baselibrary.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProviderSpHelperFactory implements Factory<SpHelper> {
  private final MainModule module;

  public MainModule_ProviderSpHelperFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpHelper get() {
    return Preconditions.checkNotNull(
        module.providerSpHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(MainModule module) {
    return new MainModule_ProviderSpHelperFactory(module);
  }

  /** Proxies {@link MainModule#providerSpHelper()}. */
  public static SpHelper proxyProviderSpHelper(MainModule instance) {
    return instance.providerSpHelper();
  }
}
