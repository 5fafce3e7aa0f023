/*
 * Dagger component with the per-activity scope that injects HomeFragment from HomeFrgModule,
 * HomeBaseModule and whatever AppComponent exposes.
 */
package com.branolin.watch.fragments.homefragment;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.branolin.watch.net.HomeBaseModule;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {HomeFrgModule.class, HomeBaseModule.class})
public interface HomeFrgComponent {
    void inject(HomeFragment fragment);
}
