/*
 * Dagger factory for the JokeNetApi: each get fetches a Retrofit.Builder from builderProvider and
 * hands it to BaseModule.provideNetApi, so nothing is cached at this level. A null API throws
 * NullPointerException with the fixed message, and the constructor asserts only take effect with
 * assertions enabled.
 */
package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.rxretrofit.JokeNetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseModule_ProvideNetApiFactory implements Factory<JokeNetApi> {
  private final BaseModule module;
  private final Provider<Retrofit.Builder> builderProvider;

  public BaseModule_ProvideNetApiFactory(
      BaseModule module, Provider<Retrofit.Builder> builderProvider) {
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public JokeNetApi get() {
    return Preconditions.checkNotNull(
        module.provideNetApi(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JokeNetApi> create(
      BaseModule module, Provider<Retrofit.Builder> builderProvider) {
    return new BaseModule_ProvideNetApiFactory(module, builderProvider);
  }
}
