/*
 * Public Dagger component that injects the rails list activity, using AppComponent's bindings and
 * the four listed modules.
 */
package com.dorrelix.location.function.railslist;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.dorrelix.location.rxfamily.RxFragProviderModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {RailsListPresenterModule.class, DaoModule.class, LocationNetModule.class, RxFragProviderModule.class})
public interface RailsListComponent {

    void inject(RailsListActivity activity);
}
