/*
 * Supplies app-wide objects from the application passed in at construction; all three bindings are
 * singleton-scoped, so the component keeps one instance of each.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application, the GreenDAO manager and the one runtime DataCache.
 */
@Module
public class AppModule {
    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    MyApplication providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    GreenDaoManager getGreenDaoManager() {
        return GreenDaoManager.getInstance();
    }

    @Provides
    @Singleton
    DataCache getDataCache() {
        // Calls the method directly, so the cache gets the manager from
        // GreenDaoManager.getInstance() and not through the component.
        return new DataCache(getGreenDaoManager());
    }
}
