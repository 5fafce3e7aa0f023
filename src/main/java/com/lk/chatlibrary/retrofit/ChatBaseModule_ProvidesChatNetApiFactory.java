/*
 * Supplies ChatNetApi through Dagger's Factory by taking a Retrofit.Builder from the injected
 * provider and passing it to ChatBaseModule.providesChatNetApi. Nothing is cached, so each get
 * asks the provider for a builder and runs the module method again.
 */
package com.lk.chatlibrary.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatBaseModule_ProvidesChatNetApiFactory implements Factory<ChatNetApi> {
  private final ChatBaseModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ChatBaseModule_ProvidesChatNetApiFactory(
      ChatBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public ChatNetApi get() {
    // A null ChatNetApi from the module fails here with a NullPointerException carrying this
    // message, while proxyProvidesChatNetApi returns the module's result without that check.
    return Preconditions.checkNotNull(
        module.providesChatNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatNetApi> create(
      ChatBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    return new ChatBaseModule_ProvidesChatNetApiFactory(module, builderProvider);
  }

  /** Proxies {@link ChatBaseModule#providesChatNetApi(Retrofit.Builder)}. */
  public static ChatNetApi proxyProvidesChatNetApi(
      ChatBaseModule instance, Retrofit.Builder builder) {
    return instance.providesChatNetApi(builder);
  }
}
