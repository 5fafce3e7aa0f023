/*
 * Keeps the view passed in by the activity and provides it as SimContract.View for building the
 * presenter.
 */
package com.dorrelix.mine.function.sim;

import dagger.Module;
import dagger.Provides;

@Module
class SimPresenterModule {
    private final SimContract.View mView;

    SimPresenterModule(SimContract.View view) {
        mView = view;
    }

    @Provides
    SimContract.View providesSimView() {
        return mView;
    }
}
