/*
 * Supplies Dagger bindings for the location presenter graph: the view passed to the constructor, a
 * new AMap location client built on the application context, and a new default client option.
 */
package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lk.baselibrary.MyApplication;

import dagger.Module;
import dagger.Provides;

@Module
class LocationPresenterModule {
    private final LocationContract.View mView;

    LocationPresenterModule(LocationContract.View view) {
        mView = view;
    }

    @Provides
    LocationContract.View providesLocationView() {
        return mView;
    }

    /**
     * No scope annotation is present, so each injection of a client or option gets a fresh
     * instance from these methods.
     */
    @Provides
    AMapLocationClient providesAMapLocationClient() {
        return new AMapLocationClient(MyApplication.getContext());
    }

    @Provides
    AMapLocationClientOption providesAMapLocationClientOption() {
        return new AMapLocationClientOption();
    }

}
