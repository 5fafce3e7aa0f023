/*
 * Dagger factory for JokeNetApi: every get() takes a Retrofit.Builder from its provider and hands
 * it to BaseModule.provideNetApi.
 */
package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.rxretrofit.JokeNetApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BaseModule_ProvideNetApiFactory implements Factory<JokeNetApi> {
  private final BaseModule module;
  private final Provider<Retrofit.Builder> builderProvider;

  public BaseModule_ProvideNetApiFactory(
      BaseModule module, Provider<Retrofit.Builder> builderProvider) {
    // Enforced only with assertions enabled; in normal runs a null argument fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public JokeNetApi get() {
    // A null API from the module throws a NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.provideNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JokeNetApi> create(
      BaseModule module, Provider<Retrofit.Builder> builderProvider) {
    return new BaseModule_ProvideNetApiFactory(module, builderProvider);
  }
}
