/*
 * Dagger factory that supplies the LifecycleProvider by calling
 * FollowModule.providerLifecycleProvider on each get().
 */
package com.dorrelix.mine.function.msg.follow;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<FragmentEvent>> {
  private final FollowModule module;

  public FollowModule_ProviderLifecycleProviderFactory(FollowModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    // A null result throws NullPointerException, because the provides method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(FollowModule module) {
    return new FollowModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link FollowModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<FragmentEvent> proxyProviderLifecycleProvider(
      FollowModule instance) {
    // Unlike get(), the proxy returns the module's value without any null check.
    return instance.providerLifecycleProvider();
  }
}
