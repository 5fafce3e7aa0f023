package com.lk.chatlibrary.retrofit;

import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.chatlibrary.utils.ChatRxHelper;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Scoped per activity, so each activity graph builds its chat API once, using the base URL current
 * at that time.
 */
@Module
public class ChatBaseModule {

    @PerActivity
    @Provides
    ChatNetApi providesChatNetApi(Retrofit.Builder builder) {
        return builder.baseUrl(BaseUrl.getUrl())
                .build()
                .create(ChatNetApi.class);
    }

    @PerActivity
    @Provides
    ChatRxHelper provideRxUtils() {
        return new ChatRxHelper();
    }
}
