/*
 * Dagger module that supplies per-activity objects: an RxHelper for activity events, the
 * JokeNetApi interface, an SpHelper and a DaoSession. Under @PerActivity, each binding is built
 * once per component of that scope.
 */
package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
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
        // Sets the base URL on the injected builder itself, then creates the JokeNetApi
        // implementation from the built Retrofit.
        return builder.baseUrl(BaseUrl.getUrl()).build().create(JokeNetApi.class);
    }


    @PerActivity
    @Provides
    public SpHelper provideSpHelper(MyApplication context) {
        return SpHelper.init(context);
    }

    @PerActivity
    @Provides
    public DaoSession provideDaoSession(GreenDaoManager manager) {
        return manager.getNewSession();
    }


}
