package com.dorrelix.mine.function.fogetpassword;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = MineNetModule.class)
public interface ForgetPasswordComponent {

    void inject(ForgetPasswordActivity forgetPasswordActivity);
}
