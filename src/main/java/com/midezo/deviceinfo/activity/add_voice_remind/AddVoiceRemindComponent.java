/*
 * Declares the per-activity graph: app-wide bindings come from the required AppComponent, and the
 * rest come from ActivityModule and BaseModule.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Activity-scoped graph built on AppComponent; AddVoiceRemindActivity is the injection target.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface AddVoiceRemindComponent {

    // Fills the given activity's fields in place and returns nothing; a null activity ends in a
    // NullPointerException.
    void inject(AddVoiceRemindActivity activity);
}
