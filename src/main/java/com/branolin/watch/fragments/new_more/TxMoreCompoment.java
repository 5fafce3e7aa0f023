/*
 * Dagger component, scoped per activity, that injects TxMoreFragment from TxMoreModule,
 * MyBaseModule and the application-wide AppComponent.
 */
package com.branolin.watch.fragments.new_more;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.branolin.watch.fragments.more.base.MyBaseModule;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {TxMoreModule.class, MyBaseModule.class})
public interface TxMoreCompoment {
    void inject(TxMoreFragment txMoreFragment);
}
