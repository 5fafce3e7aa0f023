package com.dorrelix.mine.function.normal_question;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.ActivityModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class,
        modules = {NormalQesPresenterModule.class, ActivityModule.class, MineNetModule.class})
public interface NormalQComponent {

    void inject(NormalQesActivity normalQesActivity);
}
