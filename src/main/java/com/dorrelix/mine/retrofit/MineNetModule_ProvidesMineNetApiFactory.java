/*
 * Supplies MineNetApi instances to injection by passing a Retrofit.Builder from the injected
 * provider to MineNetModule.providesMineNetApi. Each get() calls the module again with no caching,
 * while the static proxy calls the module method directly.
 */
package com.dorrelix.mine.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MineNetModule_ProvidesMineNetApiFactory implements Factory<MineNetApi> {
  private final MineNetModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public MineNetModule_ProvidesMineNetApiFactory(
      MineNetModule module, Provider<Retrofit.Builder> builderProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument shows up
    // later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public MineNetApi get() {
    // A null API from the module becomes a NullPointerException with this message instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(
        module.providesMineNetApi(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineNetApi> create(
      MineNetModule module, Provider<Retrofit.Builder> builderProvider) {
    return new MineNetModule_ProvidesMineNetApiFactory(module, builderProvider);
  }

  /** Proxies {@link MineNetModule#providesMineNetApi(Retrofit.Builder)}. */
  public static MineNetApi proxyProvidesMineNetApi(
      MineNetModule instance, Retrofit.Builder builder) {
    // Unlike get(), this path returns whatever the module gives, null included.
    return instance.providesMineNetApi(builder);
  }
}
