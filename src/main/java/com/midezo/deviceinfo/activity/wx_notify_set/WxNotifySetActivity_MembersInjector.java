/*
 * Fills the Activity's injected fields from four providers. The presenter is set through the base
 * activity's helper, because that field is declared there, and the data cache, net API and DAO
 * manager are assigned directly. Each injectMembers call asks every provider for a value once, so
 * whether instances are shared depends on how the providers are scoped. The static helpers each
 * set a single field.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WxNotifySetActivity_MembersInjector
    implements MembersInjector<WxNotifySetActivity> {
  private final Provider<WxNotifySetPresenter> mPresenterProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<JokeNetApi> jokeNetApiProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public WxNotifySetActivity_MembersInjector(
      Provider<WxNotifySetPresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> jokeNetApiProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails later, when get() is called on it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert jokeNetApiProvider != null;
    this.jokeNetApiProvider = jokeNetApiProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<WxNotifySetActivity> create(
      Provider<WxNotifySetPresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> jokeNetApiProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new WxNotifySetActivity_MembersInjector(
        mPresenterProvider, dataCacheProvider, jokeNetApiProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(WxNotifySetActivity instance) {
    // A null target is rejected before any provider is asked for a value, so nothing gets created
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the base class's injector because the presenter field belongs to
    // BasePresenterActivity, not to this Activity.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.dataCache = dataCacheProvider.get();
    instance.jokeNetApi = jokeNetApiProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  /**
   * Each static helper pulls a new value from its provider and sets only its one field, leaving
   * the others as they are.
   */
  public static void injectDataCache(
      WxNotifySetActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectJokeNetApi(
      WxNotifySetActivity instance, Provider<JokeNetApi> jokeNetApiProvider) {
    instance.jokeNetApi = jokeNetApiProvider.get();
  }

  public static void injectGreenDaoManager(
      WxNotifySetActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
