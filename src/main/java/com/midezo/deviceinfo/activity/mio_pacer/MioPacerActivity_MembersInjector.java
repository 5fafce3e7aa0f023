/*
 * Fills a MioPacerActivity's injected fields from three providers: the presenter is set through
 * the base activity's static helper, while cache and greenDaoManager are assigned directly. The
 * constructor asserts that each provider is non-null, which is checked only when assertions are
 * enabled. create is a factory over that constructor. The two static methods each set a single
 * field on their own.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MioPacerActivity_MembersInjector implements MembersInjector<MioPacerActivity> {
  private final Provider<MicPacerPersenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public MioPacerActivity_MembersInjector(
      Provider<MicPacerPersenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  public static MembersInjector<MioPacerActivity> create(
      Provider<MicPacerPersenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new MioPacerActivity_MembersInjector(
        mPresenterProvider, cacheProvider, greenDaoManagerProvider);
  }

  @Override
  public void injectMembers(MioPacerActivity instance) {
    // A null activity is rejected before any provider is read, so no provider is consulted in that
    // case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so its helper sets it before the two
    // fields this class owns.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectCache(MioPacerActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      MioPacerActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }
}
