/*
 * Hands the view given at construction to Dagger so the presenter can be injected with it.
 */
package com.dorrelix.location.function.railslist;

import dagger.Provides;

@dagger.Module
public class RailsListPresenterModule {

    private final RailsListContract.View mView;

    RailsListPresenterModule(RailsListContract.View railsListView) {
        mView = railsListView;
    }

    @Provides
    RailsListContract.View providesRailsListView() {
        return mView;
    }
}
