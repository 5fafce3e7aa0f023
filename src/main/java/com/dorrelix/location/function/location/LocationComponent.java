/*
 * Dagger component that injects the location screen's activity and fragment, using the bindings
 * AppComponent exposes plus the four listed modules.
 */
package com.dorrelix.location.function.location;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {LocationPresenterModule.class, DaoModule.class, LocationNetModule.class, RxFragProviderModule.class})
interface LocationComponent {

    // Each inject overload fills the injectable members of the instance passed in.
    void inject(LocationActivity locationActivity);

    void inject(LocationFragment locationFragment);
}
