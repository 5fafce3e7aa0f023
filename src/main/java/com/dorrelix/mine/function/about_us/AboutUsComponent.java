package com.dorrelix.mine.function.about_us;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = MineNetModule.class)
public interface AboutUsComponent {

    void inject(AboutActivity aboutActivity);
}
