/*
 * Dagger module that builds a per-activity HomeNetApi client from an injected Retrofit builder
 * pointed at the shared base URL.
 */
package com.branolin.watch.net;

import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class HomeBaseModule {
    @PerActivity
    @Provides
    HomeNetApi providesChatNetApi(Retrofit.Builder builder) {
        return builder.baseUrl(BaseUrl.getUrl())
                .build()
                .create(HomeNetApi.class);
    }
}
