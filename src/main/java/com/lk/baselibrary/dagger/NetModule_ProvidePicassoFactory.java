/*
 * Dagger factory that builds a Picasso through NetModule.providePicasso, passing it the
 * MyApplication and OkHttpClient taken from two injected providers. The factory stores no result,
 * so each get() fetches both dependencies and calls the module again.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final NetModule module;

  private final Provider<MyApplication> appProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_ProvidePicassoFactory(NetModule module,
      Provider<MyApplication> appProvider, Provider<OkHttpClient> clientProvider) {
    // Java asserts only run when assertions are enabled, so otherwise a null argument passes here
    // and fails later in get().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {
    // Both providers are queried before the module method runs, and a null Picasso from the module
    // raises an exception here instead of being handed on.
    return Preconditions.checkNotNull(module.providePicasso(appProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(NetModule module,
      Provider<MyApplication> appProvider, Provider<OkHttpClient> clientProvider) {
    return new NetModule_ProvidePicassoFactory(module, appProvider, clientProvider);
  }

  /** Proxies {@link NetModule#providePicasso(MyApplication, OkHttpClient)}. */
  public static Picasso proxyProvidePicasso(NetModule instance, MyApplication app,
      OkHttpClient client) {
    return instance.providePicasso(app, client);
  }
}
