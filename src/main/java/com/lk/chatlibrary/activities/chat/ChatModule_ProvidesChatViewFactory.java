/*
 * Turns ChatModule.providesChatView into a Factory: each get calls the module method again and
 * throws NullPointerException with a fixed message if it returns null, so the presenter is never
 * built with a null view through this path.
 */
package com.lk.chatlibrary.activities.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvidesChatViewFactory implements Factory<ChatContract.View> {
  private final ChatModule module;

  public ChatModule_ProvidesChatViewFactory(ChatModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatContract.View get() {
    return
        Preconditions.checkNotNull(
            module.providesChatView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatContract.View> create(ChatModule module) {
    return new ChatModule_ProvidesChatViewFactory(module);
  }
  
  /** Proxies {@link ChatModule#providesChatView()}. */
  public static ChatContract.View proxyProvidesChatView(ChatModule instance) {
    return instance.providesChatView();
  }
}
