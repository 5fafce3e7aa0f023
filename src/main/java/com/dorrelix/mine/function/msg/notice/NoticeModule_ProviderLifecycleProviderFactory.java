/*
 * Wraps NoticeModule.providerLifecycleProvider as a Factory. Each get() calls the module again
 * without caching and throws NullPointerException on a null result. DaggerNoticeComponent uses
 * create, while the static proxy calls the module directly without the null check.
 */
package com.dorrelix.mine.function.msg.notice;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeModule_ProviderLifecycleProviderFactory
    implements Factory<LifecycleProvider<FragmentEvent>> {
  private final NoticeModule module;

  public NoticeModule_ProviderLifecycleProviderFactory(NoticeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<FragmentEvent> get() {
    return Preconditions.checkNotNull(
        module.providerLifecycleProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<FragmentEvent>> create(NoticeModule module) {
    return new NoticeModule_ProviderLifecycleProviderFactory(module);
  }

  /** Proxies {@link NoticeModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<FragmentEvent> proxyProviderLifecycleProvider(
      NoticeModule instance) {
    return instance.providerLifecycleProvider();
  }
}
