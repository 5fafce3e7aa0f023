package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {FeedbackPresenterModule.class, MineNetModule.class})
interface FeedbackComponent {

    void inject(FeedbackActivity feedbackActivity);
}
