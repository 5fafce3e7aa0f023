/*
 * Fills the dependency fields of OpenWxNotificationActivity from three providers given at
 * construction. injectMembers first sets the presenter through the base activity's injector
 * helper, then pulls a DataCache and a GreenDaoManager from their providers. The two static
 * helpers make the same single assignments for callers that set one field at a time. Every value
 * is fetched by get() at injection time, so the activity keeps whatever each provider returns at
 * that moment.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenWxNotificationActivity_MembersInjector
    implements MembersInjector<OpenWxNotificationActivity> {
  private final Provider<OpenNotificationWxPresenter> mPresenterProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public OpenWxNotificationActivity_MembersInjector(
      Provider<OpenNotificationWxPresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, at its first get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<OpenWxNotificationActivity> create(
      Provider<OpenNotificationWxPresenter> mPresenterProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new OpenWxNotificationActivity_MembersInjector(
        mPresenterProvider, dataCacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(OpenWxNotificationActivity instance) {
    // The explicit check makes a null activity fail here with a clear message rather than at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes through the base activity's helper, and is set before the cache and
    // database manager.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.dataCache = dataCacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(
      OpenWxNotificationActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      OpenWxNotificationActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
