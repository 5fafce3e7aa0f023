/*
 * Dagger component that injects EditSearchActivity, taking every binding it needs from
 * AppComponent.
 */
package com.dorrelix.location.function.school_guardian.search;

import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface EditSearchComponent {

    void inject(EditSearchActivity editSearchActivity);
}
