/*
 * Keeps the view given at construction and hands that same instance to the graph whenever a
 * DevicesContract.View is needed.
 */
package com.dorrelix.mine.function.device;

import dagger.Module;
import dagger.Provides;

@Module
class DevicesPresenterModule {

    private DevicesContract.View mView;

    DevicesPresenterModule(DevicesContract.View view) {
        mView = view;
    }

    @Provides
    DevicesContract.View providesDevicesView() {
        return mView;
    }
}
