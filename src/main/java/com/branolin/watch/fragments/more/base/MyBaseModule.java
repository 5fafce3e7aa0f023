/*
 * Dagger module that supplies objects annotated with the PerActivity scope. It provides an
 * RxHelper for fragment events, a JokeNetApi built against BaseUrl's address, an initialised
 * SpHelper, and a DaoSession.
 */
package com.branolin.watch.fragments.more.base;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.utils.SpHelper;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class MyBaseModule {

    @PerActivity
    @Provides
    public RxHelper<FragmentEvent> provideRxUtils() {
        return new RxHelper<>();
    }


    @PerActivity
    @Provides
    public JokeNetApi provideNetApi(Retrofit.Builder builder) {
        // The Retrofit builder comes from the graph. Setting the base URL here means every request
        // on the returned JokeNetApi resolves its paths against BaseUrl.getUrl().
        return builder.baseUrl(BaseUrl.getUrl())
                .build().create(JokeNetApi.class);
    }

    @PerActivity
    @Provides
    public SpHelper provideSpHelper() {
        // init is called with the application context before getInstance is read, on every
        // provision.
        SpHelper.init(MyApplication.getContext());
        return SpHelper.getInstance();
    }

    @PerActivity
    @Provides
    public DaoSession provideDaoSession(GreenDaoManager manager) {
        // Asks the manager for a new session instead of reusing one; how widely that session is
        // shared is governed by the scope.
        return manager.getNewSession();
    }


}
