/*
 * Declares an activity-scoped component that depends on AppComponent, uses ActivityModule and
 * BaseModule, and exposes one inject method, for ChooseLoginActivity.
 */
package com.branolin.watch.wxapi;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class, BaseModule.class})
public interface WXEnptyComponent {

    void inject(ChooseLoginActivity chooseLoginActivity);
}
