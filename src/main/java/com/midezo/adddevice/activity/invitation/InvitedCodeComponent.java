/*
 * Declares the component that DaggerInvitedCodeComponent implements; @PerActivity gives it the
 * activity scope, and its modules draw on what AppComponent exposes.
 */
package com.midezo.adddevice.activity.invitation;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Activity-scoped graph built on AppComponent; InvitedCodeActivity is the injection target.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface InvitedCodeComponent {

    // Sets the activity's presenter; call it before the presenter is used.
    void inject(InvitedCodeActivity activity);
}
