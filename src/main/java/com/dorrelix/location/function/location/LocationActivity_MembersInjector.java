/*
 * Dagger members injector that fills the LocationActivity's presenter and data cache fields from
 * two providers. injectMembers sets both at once and is what the component calls. The two static
 * methods each set one field from a given provider.
 */
package com.dorrelix.location.function.location;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<LocationPresenter> mLocationPresenterProvider;

  private final Provider<DataCache> dataCacheProvider;

  public LocationActivity_MembersInjector(
      Provider<LocationPresenter> mLocationPresenterProvider,
      Provider<DataCache> dataCacheProvider) {
    // Assertions run only when enabled, so otherwise a null provider shows up at injection time.
    assert mLocationPresenterProvider != null;
    this.mLocationPresenterProvider = mLocationPresenterProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<LocationPresenter> mLocationPresenterProvider,
      Provider<DataCache> dataCacheProvider) {
    return new LocationActivity_MembersInjector(mLocationPresenterProvider, dataCacheProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    // A null target throws NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so injecting twice replaces both fields with whatever
    // the providers return then.
    instance.mLocationPresenter = mLocationPresenterProvider.get();
    instance.dataCache = dataCacheProvider.get();
  }

  public static void injectMLocationPresenter(
      LocationActivity instance, Provider<LocationPresenter> mLocationPresenterProvider) {
    instance.mLocationPresenter = mLocationPresenterProvider.get();
  }

  public static void injectDataCache(
      LocationActivity instance, Provider<DataCache> dataCacheProvider) {
    instance.dataCache = dataCacheProvider.get();
  }
}
