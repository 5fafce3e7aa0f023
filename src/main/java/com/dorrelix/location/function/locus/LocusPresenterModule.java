/*
 * Supplies the view given to its constructor to the dependency graph, where LocusPresenter
 * receives it.
 */
package com.dorrelix.location.function.locus;

import dagger.Provides;

@dagger.Module
class LocusPresenterModule {

    private final LocusContract.View mView;

    LocusPresenterModule(LocusContract.View view) {
        mView = view;
    }

    @Provides
    LocusContract.View providesLocusView() {
        return mView;
    }
}
