/*
 * Fills ChangePasswordActivity's DataCache and MineNetApi fields from two providers that are given
 * once through create() and reused for every activity passed in. injectMembers sets both fields,
 * and each static helper sets just one.
 */
package com.dorrelix.mine.function.changepassword;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<MineNetApi> apiProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<DataCache> mDataCacheProvider, Provider<MineNetApi> apiProvider) {
    assert mDataCacheProvider != null;
    this.mDataCacheProvider = mDataCacheProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<DataCache> mDataCacheProvider, Provider<MineNetApi> apiProvider) {
    return new ChangePasswordActivity_MembersInjector(mDataCacheProvider, apiProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // A null target fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances are shared depends on the provider.
    instance.mDataCache = mDataCacheProvider.get();
    instance.api = apiProvider.get();
  }

  public static void injectMDataCache(
      ChangePasswordActivity instance, Provider<DataCache> mDataCacheProvider) {
    instance.mDataCache = mDataCacheProvider.get();
  }

  public static void injectApi(ChangePasswordActivity instance, Provider<MineNetApi> apiProvider) {
    instance.api = apiProvider.get();
  }
}
