package com.dorrelix.mine.function.sim;

import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = SimPresenterModule.class)
interface SimComponent {

    void inject(SimActivity simActivity);
}
