/*
 * Declares the activity-scoped Dagger graph for the login screen, built on the app component plus
 * the activity and base modules; inject fills LoginActivity's fields.
 */
package com.branolin.watch.login;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
interface LoginComponent {
    void inject(LoginActivity activity);
}
