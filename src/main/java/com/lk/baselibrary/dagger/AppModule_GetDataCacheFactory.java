/*
 * Dagger factory that yields the DataCache produced by the AppModule it holds. get() calls
 * module.getDataCache() and throws if the result is null, while proxyGetDataCache calls the same
 * method on a given module without that null check.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetDataCacheFactory implements Factory<DataCache> {
  private final AppModule module;

  public AppModule_GetDataCacheFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DataCache get() {
    return Preconditions.checkNotNull(module.getDataCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataCache> create(AppModule module) {
    return new AppModule_GetDataCacheFactory(module);
  }

  /** Proxies {@link AppModule#getDataCache()}. */
  public static DataCache proxyGetDataCache(AppModule instance) {
    return instance.getDataCache();
  }
}
