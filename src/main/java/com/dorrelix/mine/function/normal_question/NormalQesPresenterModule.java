package com.dorrelix.mine.function.normal_question;

import dagger.Module;
import dagger.Provides;

@Module
public class NormalQesPresenterModule {

    private final NormalQContract.IView mView;

    public NormalQesPresenterModule(NormalQContract.IView view) {
        mView = view;
    }

    @Provides
    NormalQContract.IView providesFeedbackView() {
        return mView;
    }
}
