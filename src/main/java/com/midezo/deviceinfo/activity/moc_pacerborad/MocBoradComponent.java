/*
 * Dagger graph for the step-ranking screen, combining the app-wide component with the activity and
 * base modules.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Activity-scoped graph built on AppComponent; MocBoradActivity is the injection target.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface MocBoradComponent {

    // The activity's injected fields stay unset until this is called on a built component.
    void inject(MocBoradActivity activity);
}
