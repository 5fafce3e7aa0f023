/*
 * Fills a DeviceMsgActivity's dependency fields from four providers that are fixed when the
 * injector is built, either directly or through create. injectMembers sets the presenter first
 * through the base activity's injector, then sets cache, greenDaoManager and mPicasso, each from
 * its provider's get(). The static inject methods each set one field on their own, so other code
 * can set that single field without a full injector.
 */
package com.midezo.deviceinfo.activity.device_msg;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceMsgActivity_MembersInjector implements MembersInjector<DeviceMsgActivity> {

  private final Provider<DeviceMsgPresenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<Picasso> mPicassoProvider;

  public DeviceMsgActivity_MembersInjector(
      Provider<DeviceMsgPresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<DeviceMsgActivity> create(
      Provider<DeviceMsgPresenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    return new DeviceMsgActivity_MembersInjector(
        mPresenterProvider, cacheProvider, greenDaoManagerProvider, mPicassoProvider);
  }

  @Override
  public void injectMembers(DeviceMsgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so its own injector sets it before the
    // fields declared on this activity.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // get() is called on every injection, so whether activities share one instance depends on how
    // each provider is scoped.
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check for a null instance, so a null instance fails
   * when its field is assigned.
   */
  public static void injectCache(DeviceMsgActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      DeviceMsgActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectMPicasso(DeviceMsgActivity instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }
}
