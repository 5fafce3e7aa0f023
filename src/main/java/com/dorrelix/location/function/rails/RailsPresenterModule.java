/*
 * Dagger module supplying the screen's view and AMap location objects. The view is fixed when the
 * module is built. Each request for a client or an option creates a new instance, and the client
 * is tied to the application context.
 */
package com.dorrelix.location.function.rails;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.lk.baselibrary.MyApplication;

import dagger.Module;
import dagger.Provides;

@Module
class RailsPresenterModule {

    private final RailsContract.View mView;

    RailsPresenterModule(RailsContract.View view) {
        mView = view;
    }

    @Provides
    RailsContract.View providesRailsView() {
        return mView;
    }

    @Provides
    AMapLocationClient providesAMapLocationClient() {
        return new AMapLocationClient(MyApplication.getContext());
    }

    @Provides
    AMapLocationClientOption providesAMapLocationClientOption() {
        return new AMapLocationClientOption();
    }
}
