/*
 * Dagger component whose inject method fills ShowCodeActivity's @Inject fields from
 * ActivityModule, BaseModule and the app-level objects AppComponent exposes.
 */
package com.midezo.deviceinfo.activity.show_code;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Activity-scoped graph built on AppComponent; ShowCodeActivity is the injection target.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface ShowCodeComponent {

    void inject(ShowCodeActivity activity);
}
