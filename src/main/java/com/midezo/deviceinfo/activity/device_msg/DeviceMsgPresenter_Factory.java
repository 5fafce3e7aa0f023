/*
 * Dagger Factory that builds DeviceMsgPresenter from one Provider per constructor parameter plus a
 * MembersInjector. get() takes a value from each provider and calls the presenter's @Inject
 * constructor with them. It then runs member injection on the new instance before returning it.
 * create() is the static entry point that wraps the same arguments in a new factory.
 */
package com.midezo.deviceinfo.activity.device_msg;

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

public final class DeviceMsgPresenter_Factory implements Factory<DeviceMsgPresenter> {
    /**
     * Applied to each new presenter after construction to fill any fields or methods the presenter
     * or its base class marks for injection.
     */
    private final MembersInjector<DeviceMsgPresenter> deviceMsgPresenterMembersInjector;
    private final Provider<IBaseView> viewProvider;
    private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
    private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;
    private final Provider<Picasso> picassoProvider;
    private final Provider<JokeNetApi> apiProvider;
    private final Provider<DataCache> dataCacheProvider;
    private final Provider<DaoSession> daoSessionProvider;

    public DeviceMsgPresenter_Factory(MembersInjector<DeviceMsgPresenter> deviceMsgPresenterMembersInjector, Provider<IBaseView> viewProvider, Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider, Provider<RxHelper<ActivityEvent>> rxUtilsProvider, Provider<Picasso> picassoProvider, Provider<JokeNetApi> apiProvider, Provider<DataCache> dataCacheProvider, Provider<DaoSession> daoSessionProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and throws NullPointerException when get() calls it.
        assert deviceMsgPresenterMembersInjector != null;
        this.deviceMsgPresenterMembersInjector = deviceMsgPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert activityLifecycleProvider != null;
        this.activityLifecycleProvider = activityLifecycleProvider;
        assert rxUtilsProvider != null;
        this.rxUtilsProvider = rxUtilsProvider;
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert dataCacheProvider != null;
        this.dataCacheProvider = dataCacheProvider;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public DeviceMsgPresenter get() {
        // Each call builds a new presenter. The provider values are passed by position, so they
        // must stay in the constructor's order: view, lifecycle provider, RxHelper, Picasso, api,
        // DataCache, DaoSession.
        return MembersInjectors.injectMembers(deviceMsgPresenterMembersInjector, new DeviceMsgPresenter(viewProvider.get(), activityLifecycleProvider.get(), rxUtilsProvider.get(), picassoProvider.get(), apiProvider.get(), dataCacheProvider.get(), daoSessionProvider.get()));
    }

    /**
     * Equivalent to calling the constructor with the same eight arguments.
     */
    public static Factory<DeviceMsgPresenter> create(MembersInjector<DeviceMsgPresenter> deviceMsgPresenterMembersInjector, Provider<IBaseView> viewProvider, Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider, Provider<RxHelper<ActivityEvent>> rxUtilsProvider, Provider<Picasso> picassoProvider, Provider<JokeNetApi> apiProvider, Provider<DataCache> dataCacheProvider, Provider<DaoSession> daoSessionProvider) {
        return new DeviceMsgPresenter_Factory(deviceMsgPresenterMembersInjector, viewProvider, activityLifecycleProvider, rxUtilsProvider, picassoProvider, apiProvider, dataCacheProvider, daoSessionProvider);
    }
}
