/*
 * Builds a new presenter on each get, taking the view, API and cached data from their providers at
 * that moment. Calls share an object only where a provider returns the same one.
 */
package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NormalQesPersenter_Factory implements Factory<NormalQesPersenter> {
  private final Provider<NormalQContract.IView> mViewProvider;

  private final Provider<MineNetApi> mApiProvider;

  private final Provider<DataCache> mDataProvider;

  public NormalQesPersenter_Factory(
      Provider<NormalQContract.IView> mViewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    // These provider checks run only when Java assertions are enabled.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
    assert mDataProvider != null;
    this.mDataProvider = mDataProvider;
  }

  @Override
  public NormalQesPersenter get() {
    return new NormalQesPersenter(mViewProvider.get(), mApiProvider.get(), mDataProvider.get());
  }

  public static Factory<NormalQesPersenter> create(
      Provider<NormalQContract.IView> mViewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    return new NormalQesPersenter_Factory(mViewProvider, mApiProvider, mDataProvider);
  }
}
