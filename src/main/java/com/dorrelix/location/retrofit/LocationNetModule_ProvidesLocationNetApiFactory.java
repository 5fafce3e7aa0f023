/*
 * Dagger factory that supplies LocationNetApi by asking a LocationNetModule to build it from a
 * Retrofit.Builder taken from the injected provider. Each get() calls the module again with a
 * fresh builderProvider.get() and throws if the module returns null. create() wraps the arguments
 * in a new factory, and the static proxy calls the module method directly.
 */
package com.dorrelix.location.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationNetModule_ProvidesLocationNetApiFactory implements Factory<LocationNetApi> {
  private final LocationNetModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public LocationNetModule_ProvidesLocationNetApiFactory(
      LocationNetModule module, Provider<Retrofit.Builder> builderProvider) {  
    // These asserts only run when assertions are enabled; otherwise null arguments are stored as
    // they are.
    assert module != null;
    this.module = module;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public LocationNetApi get() {  
    return Preconditions.checkNotNull(
        module.providesLocationNetApi(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationNetApi> create(
      LocationNetModule module, Provider<Retrofit.Builder> builderProvider) {  
    return new LocationNetModule_ProvidesLocationNetApiFactory(module, builderProvider);
  }

  public static LocationNetApi proxyProvidesLocationNetApi(
      LocationNetModule instance, Retrofit.Builder builder) {
    return instance.providesLocationNetApi(builder);
  }
}
