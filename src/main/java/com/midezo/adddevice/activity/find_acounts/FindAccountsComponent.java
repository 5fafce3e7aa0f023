/*
 * Declares the component interface Dagger implements as DaggerFindAccountsComponent, combining
 * ActivityModule and BaseModule bindings with AppComponent's under the PerActivity scope.
 */
package com.midezo.adddevice.activity.find_acounts;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Activity-scoped graph built on AppComponent; FindAccountsActivity is the injection target.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface FindAccountsComponent {

    // Sole entry point; callers build the component through its builder and pass the activity
    // here.
    void inject(FindAccountsActivity activity);
}
