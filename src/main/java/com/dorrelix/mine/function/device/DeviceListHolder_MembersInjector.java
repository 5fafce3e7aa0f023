/*
 * Sets DeviceListHolder's GreenDaoManager and DataCache fields from two providers that are given
 * once through create(). injectMembers sets both fields, and each static helper sets one field on
 * its own.
 */
package com.dorrelix.mine.function.device;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListHolder_MembersInjector implements MembersInjector<DeviceListHolder> {
  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public DeviceListHolder_MembersInjector(
      Provider<GreenDaoManager> greenDaoManagerProvider, Provider<DataCache> mDataCacheProvider) {
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
    assert mDataCacheProvider != null;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  public static MembersInjector<DeviceListHolder> create(
      Provider<GreenDaoManager> greenDaoManagerProvider, Provider<DataCache> mDataCacheProvider) {
    return new DeviceListHolder_MembersInjector(greenDaoManagerProvider, mDataCacheProvider);
  }

  @Override
  public void injectMembers(DeviceListHolder instance) {
    // A null holder fails before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both values are fetched fresh on each call; DeviceListHolder's constructor already ran, so
    // these fields are filled after construction.
    instance.greenDaoManager = greenDaoManagerProvider.get();
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectGreenDaoManager(
      DeviceListHolder instance, Provider<GreenDaoManager> greenDaoManagerProvider) {
    instance.greenDaoManager = greenDaoManagerProvider.get();
  }

  public static void injectMDataCache(
      DeviceListHolder instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }
}
