/*
 * Builds an OpenNotificationWxPresenter from seven injected dependencies, then runs a members
 * injector on the new instance before returning it. The dependencies are the view, the activity
 * lifecycle provider, the Rx helper, the network API, Picasso, the data cache and the DAO session.
 * create is the static entry point and simply wraps the constructor. Each call to get asks every
 * provider for a value again, so whether instances are shared depends only on how those providers
 * are scoped.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A Factory that any injector component can use wherever an OpenNotificationWxPresenter is needed;
 * it holds providers rather than values, so nothing is resolved until get is called.
 */
public final class OpenNotificationWxPresenter_Factory
        implements
        Factory<OpenNotificationWxPresenter> {
    private final MembersInjector<OpenNotificationWxPresenter>
            openNotificationWxPresenterMembersInjector;
    /**
     * Each Provider below supplies one constructor argument, in the same order as the
     * OpenNotificationWxPresenter constructor parameters.
     */
    private final Provider<IBaseView> viewProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
    private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
    private final Provider<JokeNetApi> netApiProvider;
    private final Provider<Picasso> picassoProvider;
    private final Provider<DataCache> dataCacheProvider;
    private final Provider<DaoSession> daoSessionProvider;

    public OpenNotificationWxPresenter_Factory(
            MembersInjector<OpenNotificationWxPresenter>
                    openNotificationWxPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> netApiProvider,
            Provider<Picasso> picassoProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> daoSessionProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later, inside get.
        assert openNotificationWxPresenterMembersInjector != null;
        this.openNotificationWxPresenterMembersInjector =
                openNotificationWxPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert activityLifecycleProvider != null;
        this.activityLifecycleProvider = activityLifecycleProvider;
        assert activityEventRxHelperProvider != null;
        this.activityEventRxHelperProvider = activityEventRxHelperProvider;
        assert netApiProvider != null;
        this.netApiProvider = netApiProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
        assert dataCacheProvider != null;
        this.dataCacheProvider = dataCacheProvider;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public OpenNotificationWxPresenter get() {
        // Constructor injection happens first and member injection second, so injected fields are
        // never available inside the presenter's constructor.
        return MembersInjectors.injectMembers(
                openNotificationWxPresenterMembersInjector,
                new OpenNotificationWxPresenter(
                        viewProvider.get(),
                        activityLifecycleProvider.get(),
                        activityEventRxHelperProvider.get(),
                        netApiProvider.get(),
                        picassoProvider.get(),
                        dataCacheProvider.get(),
                        daoSessionProvider.get()));
    }

    /**
     * Static form of the constructor, taking the same eight arguments in the same order.
     */
    public static Factory<OpenNotificationWxPresenter> create(
            MembersInjector<OpenNotificationWxPresenter>
                    openNotificationWxPresenterMembersInjector,
            Provider<IBaseView> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
            Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
            Provider<JokeNetApi> netApiProvider,
            Provider<Picasso> picassoProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<DaoSession> daoSessionProvider) {
        return new OpenNotificationWxPresenter_Factory(
                openNotificationWxPresenterMembersInjector,
                viewProvider,
                activityLifecycleProvider,
                activityEventRxHelperProvider,
                netApiProvider,
                picassoProvider,
                dataCacheProvider,
                daoSessionProvider);
    }
}
