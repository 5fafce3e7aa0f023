package com.dorrelix.mine.function.home;

import dagger.Module;
import dagger.Provides;

@Module
class MinePresenterModule {

    private final MineContract.View mView;

    MinePresenterModule(MineContract.View view) {
        mView = view;
    }

    @Provides
    MineContract.View providesHomeView() {
        return mView;
    }
}
