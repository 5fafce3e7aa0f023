/*
 * Supplies a Retrofit.Builder to a Dagger graph. get first pulls an OkHttpClient from
 * clientProvider, then passes it to NetModule.provideRetrofit, and throws NullPointerException if
 * the module returns null. The static proxy skips the provider and takes the client directly.
 */
package com.lk.baselibrary.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit.Builder> {
  private final NetModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvideRetrofitFactory(NetModule module, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Each call asks clientProvider again, so whether successive builders share one client depends
    // on how that provider is scoped.
    return Preconditions.checkNotNull(module.provideRetrofit(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(NetModule module, Provider<OkHttpClient> clientProvider) {
    return new NetModule_ProvideRetrofitFactory(module, clientProvider);
  }

  /** Proxies {@link NetModule#provideRetrofit(OkHttpClient)}. */
  public static Retrofit.Builder proxyProvideRetrofit(NetModule instance, OkHttpClient client) {
    return instance.provideRetrofit(client);
  }
}
