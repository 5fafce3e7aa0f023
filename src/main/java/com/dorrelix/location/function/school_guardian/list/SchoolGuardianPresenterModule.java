/*
 * Holds the list view given at construction and supplies it to the Dagger graph, so the presenter
 * can receive it through its constructor.
 */
package com.dorrelix.location.function.school_guardian.list;

import dagger.Provides;

@dagger.Module
public class SchoolGuardianPresenterModule {
    private final SchoolGuardianContract.View mView;

    SchoolGuardianPresenterModule(SchoolGuardianContract.View railsListView) {
        mView = railsListView;
    }

    @Provides
    SchoolGuardianContract.View providesRailsListView() {
        return mView;
    }


}
