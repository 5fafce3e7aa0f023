/*
 * Dagger component that combines AppComponent's bindings with MineNetModule to inject an
 * EntranceActivity.
 */
package debug.home;

import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = MineNetModule.class)
public interface EntranceComponent {

    void inject(EntranceActivity entranceActivity);
}
