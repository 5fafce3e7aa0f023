package com.dorrelix.mine.retrofit;

import com.lk.baselibrary.base.BaseUrl;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Builds MineNetApi on the Retrofit.Builder from AppComponent, against the base URL current at
 * the time of the call.
 */
@Module
public class MineNetModule {

    @Provides
    MineNetApi providesMineNetApi(Retrofit.Builder builder) {
        return builder.baseUrl(BaseUrl.getUrl())
                .build()
                .create(MineNetApi.class);
    }
}
