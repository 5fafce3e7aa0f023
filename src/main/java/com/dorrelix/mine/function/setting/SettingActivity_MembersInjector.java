/*
 * Sets SettingActivity's three injected fields from providers. injectMembers checks the instance
 * for null, then assigns the data cache, database manager and network API in that order, with one
 * get each. The static inject methods each set a single field without the null check.
 */
package com.dorrelix.mine.function.setting;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  /**
   * All three providers come from DaggerSettingComponent, where each get calls through to
   * AppComponent or the MineNetModule factory.
   */
  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<MineNetApi> netApiProvider;

  public SettingActivity_MembersInjector(
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<MineNetApi> netApiProvider) {
    // Asserts fire only when JVM assertions are enabled, so otherwise a null provider surfaces
    // only at injection time.
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<MineNetApi> netApiProvider) {
    return new SettingActivity_MembersInjector(
        dataCacheProvider, greenDaoManagerProvider, netApiProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three fields are set before this method returns, so the activity may use any of them
    // right after inject.
    instance.dataCache = dataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.netApi = netApiProvider.get();
  }

  public static void injectDataCache(
      SettingActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      SettingActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectNetApi(SettingActivity instance, Provider<MineNetApi> netApiProvider) {
    instance.netApi = netApiProvider.get();
  }
}
