/*
 * Copies three dependencies from Dagger Providers into the package-visible @Inject fields of
 * HomeFragment. injectMembers rejects a null fragment and sets all three fields, each from its own
 * get() call, while each static inject method sets a single field. The constructor's null checks
 * are assert statements, so they run only when assertions are enabled.
 */
package com.branolin.watch.fragments.homefragment;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<HomeFrgPresenter> presenterProvider;

  public HomeFragment_MembersInjector(
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<HomeFrgPresenter> presenterProvider) {
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<HomeFrgPresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(
        greenDaoManagerProvider, dataCacheProvider, presenterProvider);
  }

  /**
   * Each get() result is stored as returned; whether it is a new or shared object depends on the
   * provider.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.dataCache = dataCacheProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectGreenDaoManager(
      HomeFragment instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(HomeFragment instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectPresenter(
      HomeFragment instance, Provider<HomeFrgPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
