/*
 * Dagger members injector that sets the LocationFragment's presenter, data cache and GreenDao
 * manager fields from three providers. The component builds it once with create and calls
 * injectMembers on each inject. The static inject methods set a single field from a provider
 * passed in, for callers that need only one.
 */
package com.dorrelix.location.function.location;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {
  private final Provider<LocationPresenter> mPresenterProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<GreenDaoManager> mGreenDaoManagerProvider;

  public LocationFragment_MembersInjector(
      Provider<LocationPresenter> mPresenterProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<GreenDaoManager> mGreenDaoManagerProvider) {
    // These asserts run only with assertions enabled, so otherwise a null provider surfaces in
    // injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDataCacheProvider != null;
    this.mDataCacheProvider = mDataCacheProvider;
    assert mGreenDaoManagerProvider != null;
    this.mGreenDaoManagerProvider = mGreenDaoManagerProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<LocationPresenter> mPresenterProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<GreenDaoManager> mGreenDaoManagerProvider) {
    return new LocationFragment_MembersInjector(
        mPresenterProvider, mDataCacheProvider, mGreenDaoManagerProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // The null check comes first, so no provider is called for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in presenter, cache, manager order. If a provider throws, the fields after it
    // keep their old values.
    instance.mPresenter = mPresenterProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
    instance.mGreenDaoManager = mGreenDaoManagerProvider.get();
  }

  public static void injectMPresenter(
      LocationFragment instance, Provider<LocationPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMDataCache(
      LocationFragment instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectMGreenDaoManager(
      LocationFragment instance, Provider<GreenDaoManager> mGreenDaoManagerProvider) {
    instance.mGreenDaoManager = mGreenDaoManagerProvider.get();
  }
}
