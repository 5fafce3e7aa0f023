/*
 * Turns ChatModule's lifecycle-provider method into a Factory that the graph can call on demand.
 * Each get calls the module method again and rejects a null result, so a consumer such as the
 * presenter factory never receives null from get.
 */
package com.lk.chatlibrary.activities.chat;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProviderLifecycleProviderFactory implements Factory<LifecycleProvider<ActivityEvent>> {
  private final ChatModule module;

  public ChatModule_ProviderLifecycleProviderFactory(ChatModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleProvider<ActivityEvent> get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null, so a missing lifecycle provider fails here rather than later inside an
    // Rx chain.
    return
        Preconditions.checkNotNull(
            module.providerLifecycleProvider(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<ActivityEvent>> create(ChatModule module) {
    return new ChatModule_ProviderLifecycleProviderFactory(module);
  }
  
  /** Proxies {@link ChatModule#providerLifecycleProvider()}. */
  public static LifecycleProvider<ActivityEvent> proxyProviderLifecycleProvider(ChatModule instance) {
    return instance.providerLifecycleProvider();
  }
}
