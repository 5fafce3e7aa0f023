/*
 * Dagger module that hands the fragment given at construction to anything needing a
 * ServiceContract.View.
 */
package com.dorrelix.mine.function.service;

import dagger.Provides;

@dagger.Module
class ServicePresenterModule {

    private final ServiceContract.View mView;

    ServicePresenterModule(ServiceContract.View view) {
        mView = view;
    }

    @Provides
    ServiceContract.View providesServiceView() {
        return mView;
    }
}
