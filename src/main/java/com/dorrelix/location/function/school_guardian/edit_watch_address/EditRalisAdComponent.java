/*
 * Dagger component for the guard address activity. Unlike the others, it lists no
 * RxFragProviderModule, only EditRalisModule, DaoModule and LocationNetModule.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.dorrelix.location.dao.DaoModule;
import com.dorrelix.location.retrofit.LocationNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {EditRalisModule.class, DaoModule.class, LocationNetModule.class})
public interface EditRalisAdComponent {

    void inject(EditRalisAddressActivity editAddressActivity);
}
