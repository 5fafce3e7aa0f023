/*
 * Dagger factory that supplies HomeNetApi by handing a Retrofit.Builder from its provider to
 * HomeBaseModule.providesChatNetApi. Each get() call asks the provider for a builder and builds a
 * new client, and a null result fails fast here instead of reaching the injection site.
 */
package com.branolin.watch.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeBaseModule_ProvidesChatNetApiFactory implements Factory<HomeNetApi> {
  private final HomeBaseModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public HomeBaseModule_ProvidesChatNetApiFactory(
      HomeBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public HomeNetApi get() {
    // A null from the module throws with this message, because the provides method is not marked
    // nullable.
    return Preconditions.checkNotNull(
        module.providesChatNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeNetApi> create(
      HomeBaseModule module, Provider<Retrofit.Builder> builderProvider) {
    return new HomeBaseModule_ProvidesChatNetApiFactory(module, builderProvider);
  }

  /** Proxies {@link HomeBaseModule#providesChatNetApi(Retrofit.Builder)}. */
  public static HomeNetApi proxyProvidesChatNetApi(
      HomeBaseModule instance, Retrofit.Builder builder) {
    // Calls the module directly with a builder the caller supplies, skipping both the provider and
    // the null check.
    return instance.providesChatNetApi(builder);
  }
}
