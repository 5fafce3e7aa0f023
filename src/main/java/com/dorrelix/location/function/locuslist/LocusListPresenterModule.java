/*
 * Dagger module that keeps the view passed to its constructor and supplies it wherever
 * LocusListContract.View is injected.
 */
package com.dorrelix.location.function.locuslist;

import dagger.Module;
import dagger.Provides;

@Module
class LocusListPresenterModule {

    private final LocusListContract.View mView;

    LocusListPresenterModule(LocusListContract.View view) {
        mView = view;
    }

    @Provides
    LocusListContract.View providesLocusListView() {
        return mView;
    }
}
