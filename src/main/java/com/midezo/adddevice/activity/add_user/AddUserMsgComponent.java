/*
 * Declares the per-activity graph for AddUserMsgActivity, combining ActivityModule, BaseModule and
 * the bindings exposed by AppComponent.
 */
package com.midezo.adddevice.activity.add_user;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Activity-scoped graph built on AppComponent; AddUserMsgActivity is the injection target.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface AddUserMsgComponent {

    // Fills the given activity's injected fields from this graph.
    void inject(AddUserMsgActivity activity);
}
