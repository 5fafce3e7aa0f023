/*
 * Fills the injected fields of an AddWatchActivity. injectMembers sets the presenter through the
 * shared BasePresenterActivity injector, then assigns cache, greenDaoManager and mPicasso from
 * their providers. Each static inject method sets one of those three fields on its own.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWatchActivity_MembersInjector
    implements MembersInjector<AddWatchActivity> {
  /**
   * Passed straight to the base activity's injector rather than assigned here.
   */
  private final Provider<AddWatchPersenter> mPresenterProvider;

  private final Provider<DataCache> cacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<Picasso> mPicassoProvider;

  public AddWatchActivity_MembersInjector(
      Provider<AddWatchPersenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<AddWatchActivity> create(
      Provider<AddWatchPersenter> mPresenterProvider,
      Provider<DataCache> cacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    return new AddWatchActivity_MembersInjector(
        mPresenterProvider, cacheProvider, greenDaoManagerProvider, mPicassoProvider);
  }

  @Override
  public void injectMembers(AddWatchActivity instance) {
    // A null activity fails fast with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to the base activity, so its injection is delegated. It runs
    // before the three fields below.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each injection asks the provider again, so the provider's scope decides whether the same
    // DataCache, GreenDaoManager or Picasso comes back.
    instance.cache = cacheProvider.get();
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * Unlike injectMembers there is no explicit null check; a null instance throws
   * NullPointerException at the field write.
   */
  public static void injectCache(
      AddWatchActivity instance, Provider<DataCache> cacheProvider) {
    instance.cache = cacheProvider.get();
  }

  public static void injectGreenDaoManager(
      AddWatchActivity instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectMPicasso(
      AddWatchActivity instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }
}
