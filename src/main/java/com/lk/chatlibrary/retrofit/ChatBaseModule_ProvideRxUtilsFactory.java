/*
 * Supplies a ChatRxHelper through Dagger's Factory interface by calling
 * ChatBaseModule.provideRxUtils on every get, so nothing is cached here. create wraps a module in
 * a factory, and the static proxy calls the same module method without the null check.
 */
package com.lk.chatlibrary.retrofit;

import com.lk.chatlibrary.utils.ChatRxHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatBaseModule_ProvideRxUtilsFactory implements Factory<ChatRxHelper> {
  private final ChatBaseModule module;

  public ChatBaseModule_ProvideRxUtilsFactory(ChatBaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatRxHelper get() {
    // A null result from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatRxHelper> create(ChatBaseModule module) {
    return new ChatBaseModule_ProvideRxUtilsFactory(module);
  }

  /** Proxies {@link ChatBaseModule#provideRxUtils()}. */
  public static ChatRxHelper proxyProvideRxUtils(ChatBaseModule instance) {
    return instance.provideRxUtils();
  }
}
