/*
 * Fills a CheckTrafficActivity's injected fields. The presenter is set through the base activity's
 * injector, then dataCache, and each value is taken from its Provider at the moment of injection.
 */
package com.midezo.deviceinfo.activity.check_traffic;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckTrafficActivity_MembersInjector
    implements MembersInjector<CheckTrafficActivity> {
  private final Provider<CheckTrafficPresenter> mPresenterProvider;

  private final Provider<DataCache> dataCacheProvider;

  public CheckTrafficActivity_MembersInjector(
      Provider<CheckTrafficPresenter> mPresenterProvider, Provider<DataCache> dataCacheProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<CheckTrafficActivity> create(
      Provider<CheckTrafficPresenter> mPresenterProvider, Provider<DataCache> dataCacheProvider) {
    return new CheckTrafficActivity_MembersInjector(mPresenterProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(CheckTrafficActivity instance) {
    // A null target is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.dataCache = dataCacheProvider.get();
  }

  /**
   * Sets only dataCache and leaves mPresenter untouched.
   */
  public static void injectDataCache(
      CheckTrafficActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }
}
