/*
 * Dagger component for the rails activity. It shares RailsPresenterModule with EditRailsComponent
 * and draws on AppComponent's bindings.
 */
package com.dorrelix.location.function.rails;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {RailsPresenterModule.class, DaoModule.class, LocationNetModule.class, RxFragProviderModule.class})
interface RailsComponent {

    void inject(RailsActivity railsActivity);
}
