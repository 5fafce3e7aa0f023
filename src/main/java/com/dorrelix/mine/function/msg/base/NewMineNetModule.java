package com.dorrelix.mine.function.msg.base;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * 消息页面的网络接口和 MsgRxHelper，每个组件各一份
 */
@Module
public class NewMineNetModule {

    @PerActivity
    @Provides
    public MineNetApi providesNetApi(Retrofit.Builder builder) {
        return builder.baseUrl(BaseUrl.getUrl())
                .build()
                .create(MineNetApi.class);
    }

    @PerActivity
    @Provides
    public MsgRxHelper<FragmentEvent> provideRxUtils() {
        return new MsgRxHelper<>();
    }
}
