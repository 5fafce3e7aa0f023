package com.branolin.watch.fragments.more;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.branolin.watch.fragments.more.base.MyBaseModule;

import dagger.Component;

/**
 * Scoped per activity. Bindings not found in its modules come from AppComponent.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {HomeMoreModule.class, MyBaseModule.class})
public interface HomeMoreComponent {
    void inject(HomeMoreFragment homeMoreFragment);
}
