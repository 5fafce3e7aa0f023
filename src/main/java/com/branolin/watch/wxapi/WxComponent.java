/*
 * Per-activity Dagger component that injects WXEntryActivity. It takes app-wide bindings from
 * AppComponent and activity-level bindings from ActivityModule and BaseModule.
 */
package com.branolin.watch.wxapi;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface WxComponent {

    void inject(WXEntryActivity wxEntryActivity);

}
