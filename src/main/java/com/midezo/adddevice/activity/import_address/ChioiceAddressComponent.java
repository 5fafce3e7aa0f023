/*
 * Declares the component interface Dagger implements as DaggerChioiceAddressComponent, wiring
 * ActivityModule, BaseModule and AppComponent bindings for the country-choice screen under the
 * PerActivity scope.
 */
package com.midezo.adddevice.activity.import_address;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Activity-scoped graph built on AppComponent; ChoiceAddressActivity is the injection target.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface ChioiceAddressComponent {

    // Fills the activity's injected members once the component is built.
    void inject(ChoiceAddressActivity activity);
}
