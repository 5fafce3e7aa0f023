/*
 * Builds a LocationPresenter by taking one value from each of five providers, passing them to the
 * constructor, and then running the members injector over the new object so that any injected
 * fields or methods are filled after construction. The static create method is how graph code
 * obtains this factory, and each get call repeats the whole sequence.
 */
package com.dorrelix.location.function.location;

import com.dorrelix.location.retrofit.LocationNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
  /**
   * Applied after the constructor runs, so member injection sees an already constructed presenter.
   */
  private final MembersInjector<LocationPresenter> locationPresenterMembersInjector;

  private final Provider<LocationContract.View> locationViewProvider;

  private final Provider<LocationModel> locationModelProvider;

  private final Provider<AMapLocationModel> aMapLocationModelProvider;

  private final Provider<LocationNetApi> apiProvider;

  private final Provider<DataCache> mDataCacheProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise a null provider is accepted here
   * and fails later inside get.
   */
  public LocationPresenter_Factory(
      MembersInjector<LocationPresenter> locationPresenterMembersInjector,
      Provider<LocationContract.View> locationViewProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<AMapLocationModel> aMapLocationModelProvider,
      Provider<LocationNetApi> apiProvider,
      Provider<DataCache> mDataCacheProvider) {  
    assert locationPresenterMembersInjector != null;
    this.locationPresenterMembersInjector = locationPresenterMembersInjector;
    assert locationViewProvider != null;
    this.locationViewProvider = locationViewProvider;
    assert locationModelProvider != null;
    this.locationModelProvider = locationModelProvider;
    assert aMapLocationModelProvider != null;
    this.aMapLocationModelProvider = aMapLocationModelProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mDataCacheProvider != null;
    this.mDataCacheProvider = mDataCacheProvider;
  }

  @Override
  public LocationPresenter get() {  
    // Providers are queried in constructor-argument order, view first and data cache last, on
    // every call, so a new presenter is built each time unless the providers themselves cache;
    // injectMembers returns that same presenter once its members are set.
    return MembersInjectors.injectMembers(
        locationPresenterMembersInjector,
        new LocationPresenter(
            locationViewProvider.get(),
            locationModelProvider.get(),
            aMapLocationModelProvider.get(),
            apiProvider.get(),
            mDataCacheProvider.get()));
  }

  public static Factory<LocationPresenter> create(
      MembersInjector<LocationPresenter> locationPresenterMembersInjector,
      Provider<LocationContract.View> locationViewProvider,
      Provider<LocationModel> locationModelProvider,
      Provider<AMapLocationModel> aMapLocationModelProvider,
      Provider<LocationNetApi> apiProvider,
      Provider<DataCache> mDataCacheProvider) {  
    return new LocationPresenter_Factory(
        locationPresenterMembersInjector, locationViewProvider, locationModelProvider, aMapLocationModelProvider, apiProvider, mDataCacheProvider);
  }
}
