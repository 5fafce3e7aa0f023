/*
 * Declares the per-activity injector that fills a TxNewHomeFragment's fields, taking bindings from
 * TxNewFragModule, HomeBaseModule and what AppComponent exposes.
 */
package com.branolin.watch.fragments.new_homefragment;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.branolin.watch.net.HomeBaseModule;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules = {TxNewFragModule.class, HomeBaseModule.class})
public interface TxNewHomeComponent {
    void inject(TxNewHomeFragment fragment);
}
