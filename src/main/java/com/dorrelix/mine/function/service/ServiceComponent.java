package com.dorrelix.mine.function.service;

import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = ServicePresenterModule.class)
interface ServiceComponent {

    void inject(ServiceActivity serviceActivity);
}
