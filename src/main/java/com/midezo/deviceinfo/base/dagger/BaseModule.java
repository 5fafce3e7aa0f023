package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.utils.SpHelper;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class BaseModule {

    @PerActivity
    @Provides
    public RxHelper<ActivityEvent> provideRxUtils() {
        return new RxHelper<ActivityEvent>();
    }

    @PerActivity
    @Provides
    public JokeNetApi provideNetApi(Retrofit.Builder builder) {
        // The base URL is read when this is provided, so a later change affects only components
        // built afterwards.
        return builder.baseUrl(BaseUrl.getUrl()).build().create(JokeNetApi.class);
    }

    @PerActivity
    @Provides
    public SpHelper provideSpHelper() {
        SpHelper.init(MyApplication.getContext());
        return SpHelper.getInstance();
    }

    @PerActivity
    @Provides
    public DaoSession provideDaoSession(GreenDaoManager manager) {
        // A new session for each activity scope.
        return manager.getNewSession();
    }
}
