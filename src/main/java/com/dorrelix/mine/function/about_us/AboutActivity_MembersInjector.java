/*
 * Fills AboutActivity's two injected fields, dataCache and netApi, from the providers supplied at
 * construction. injectMembers takes a fresh value from each provider on every call and rejects a
 * null target. The two static inject methods each set a single field and skip that null check.
 */
package com.dorrelix.mine.function.about_us;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<MineNetApi> netApiProvider;

  public AboutActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider, Provider<MineNetApi> netApiProvider) {
    // These asserts check the providers only when Java assertions are enabled. Otherwise null
    // providers are stored as given.
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<DataCache> dataCacheProvider, Provider<MineNetApi> netApiProvider) {
    return new AboutActivity_MembersInjector(dataCacheProvider, netApiProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataCache = dataCacheProvider.get();
    instance.netApi = netApiProvider.get();
  }

  public static void injectDataCache(
      AboutActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectNetApi(AboutActivity instance, Provider<MineNetApi> netApiProvider) {
    instance.netApi = netApiProvider.get();
  }
}
