/*
 * Declares an activity-scoped graph built from MainModule and HomeBaseModule plus the application
 * component, whose single method injects a MainActivity.
 */
package com.branolin.watch.activities.main;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.branolin.watch.net.HomeBaseModule;

import dagger.Component;

@PerActivity
@Component(
    modules = {MainModule.class, HomeBaseModule.class},
    dependencies = {AppComponent.class})
interface MainComponent {

    void inject(MainActivity mainActivity);
}
