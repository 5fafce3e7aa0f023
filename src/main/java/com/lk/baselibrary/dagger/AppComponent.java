package com.lk.baselibrary.dagger;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import javax.inject.Singleton;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * Application-wide component. The activity and fragment components depend on it for the cache,
 * the database, the network builder and Picasso.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface AppComponent {

    DataCache getDataCache();

    GreenDaoManager getGreenDaoManager();

    /**
     * A new Retrofit.Builder with the shared OkHttpClient; each module sets its own base url.
     */
    Retrofit.Builder provideRetrofit();

    MyApplication providesApplication();

    Picasso getPicasso();
}
