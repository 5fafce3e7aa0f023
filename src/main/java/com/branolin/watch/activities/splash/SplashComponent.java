/*
 * Dagger component with per-activity scope that builds SplashActivity's dependencies from
 * AppComponent, HomeBaseModule and SplashModule, and injects them through inject.
 */
package com.branolin.watch.activities.splash;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.branolin.watch.net.HomeBaseModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {HomeBaseModule.class, SplashModule.class}
)
interface SplashComponent {

    void inject(SplashActivity splashActivity);
}
