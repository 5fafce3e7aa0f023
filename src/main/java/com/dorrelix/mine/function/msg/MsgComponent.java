package com.dorrelix.mine.function.msg;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {MsgPresenterModule.class, MineNetModule.class})
interface MsgComponent {

    void inject(MsgActivity activity);
}
