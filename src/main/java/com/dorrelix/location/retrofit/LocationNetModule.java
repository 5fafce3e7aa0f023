package com.dorrelix.location.retrofit;

import com.lk.baselibrary.base.BaseUrl;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Builds LocationNetApi on the Retrofit.Builder from AppComponent, against the base URL current at
 * the time of the call.
 */
@Module
public class LocationNetModule {

    @Provides
    public LocationNetApi providesLocationNetApi(Retrofit.Builder builder) {
        return builder.baseUrl(BaseUrl.getUrl())
                .build()
                .create(LocationNetApi.class);
    }
}
