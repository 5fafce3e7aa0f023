package com.dorrelix.mine.function.home;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {MinePresenterModule.class, MineNetModule.class})
interface MineComponent {

    void inject(MineFragment fragment);
}
