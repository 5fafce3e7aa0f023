/*
 * Fills the injectable fields of a LocationModeActivity from three providers. The presenter is set
 * through the base activity's static injector helper, while the GreenDaoManager and DataCache
 * fields are assigned directly from their providers. create builds an injector from the same
 * providers, and the two static inject methods let a caller set one field at a time.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationModeActivity_MembersInjector implements MembersInjector<LocationModeActivity> {
  private final Provider<LocationModePresenter> mPresenterProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> dataCacheProvider;

  public LocationModeActivity_MembersInjector(
      Provider<LocationModePresenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider) {
    // These asserts only run when the JVM has assertions enabled, so a null provider otherwise
    // shows up later as a NullPointerException when injectMembers calls get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<LocationModeActivity> create(
      Provider<LocationModePresenter> mPresenterProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<DataCache> dataCacheProvider) {
    return new LocationModeActivity_MembersInjector(
        mPresenterProvider, greenDaoManagerProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(LocationModeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The mPresenter field belongs to the base activity, so it is filled through that class's own
    // helper rather than assigned here.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      LocationModeActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectDataCache(
      LocationModeActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }
}
