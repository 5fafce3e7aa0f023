/*
 * Gives the dependency graph the view passed to its constructor whenever a MsgContract.View is
 * needed, as in MsgPresenter's constructor.
 */
package com.dorrelix.mine.function.msg;

import dagger.Module;
import dagger.Provides;

@Module
class MsgPresenterModule {

    private final MsgContract.View mView;

    MsgPresenterModule(MsgContract.View view) {
        this.mView = view;
    }

    @Provides
    MsgContract.View providesMsgView() {
        return mView;
    }

}
