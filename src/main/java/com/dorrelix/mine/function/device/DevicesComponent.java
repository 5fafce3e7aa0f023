package com.dorrelix.mine.function.device;

import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = DevicesPresenterModule.class)
interface DevicesComponent {

    void inject(DevicesActivity devicesActivity);

    void inject(DeviceListHolder deviceListHolder);
}
