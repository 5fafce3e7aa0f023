/*
 * Keeps the view given at construction and hands that same instance to the graph whenever a
 * FeedbackContract.View is needed.
 */
package com.dorrelix.mine.function.feedback;

import dagger.Module;
import dagger.Provides;

@Module
class FeedbackPresenterModule {

    private final FeedbackContract.View mView;

    FeedbackPresenterModule(FeedbackContract.View view) {
        mView = view;
    }

    @Provides
    FeedbackContract.View providesFeedbackView() {
        return mView;
    }
}
