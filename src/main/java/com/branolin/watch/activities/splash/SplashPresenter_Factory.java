/*
 * Dagger factory that builds a new SplashPresenter on each get(). It draws every constructor
 * argument from its Provider, runs the constructor, and then passes the instance to the members
 * injector, which calls setupListener. The constructor only stores the providers, and create() is
 * a static wrapper around it that takes the same arguments in the same order.
 */
package com.branolin.watch.activities.splash;

import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link SplashPresenter} instances.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {

    private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

    /**
     * One provider for each SplashPresenter constructor parameter, in constructor order: view,
     * lifecycle, api, data cache, greenDAO manager.
     */
    private final Provider<SplashContract.View> viewProvider;

    private final Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider;

    private final Provider<HomeNetApi> apiProvider;

    private final Provider<DataCache> dataCacheProvider;

    private final Provider<GreenDaoManager> greenDaoManagerProvider;

    public SplashPresenter_Factory(
            MembersInjector<SplashPresenter> splashPresenterMembersInjector,
            Provider<SplashContract.View> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
            Provider<HomeNetApi> apiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider fails later,
        // when get() calls it.
        assert splashPresenterMembersInjector != null;
        this.splashPresenterMembersInjector = splashPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert lifecycleProvider != null;
        this.lifecycleProvider = lifecycleProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert dataCacheProvider != null;
        this.dataCacheProvider = dataCacheProvider;
        assert greenDaoManagerProvider != null;
        this.greenDaoManagerProvider = greenDaoManagerProvider;
    }

    @Override
    public SplashPresenter get() {
        // The providers are called again on every get(), so each presenter receives whatever each
        // provider returns at that moment. Members injection runs after construction, so
        // setupListener sees a fully built presenter.
        return MembersInjectors.injectMembers(
                splashPresenterMembersInjector,
                new SplashPresenter(
                        viewProvider.get(),
                        lifecycleProvider.get(),
                        apiProvider.get(),
                        dataCacheProvider.get(),
                        greenDaoManagerProvider.get()));
    }

    /**
     * Static entry point with the same parameters as the constructor. It returns the factory typed
     * as Factory.
     */
    public static Factory<SplashPresenter> create(
            MembersInjector<SplashPresenter> splashPresenterMembersInjector,
            Provider<SplashContract.View> viewProvider,
            Provider<LifecycleProvider<ActivityEvent>> lifecycleProvider,
            Provider<HomeNetApi> apiProvider,
            Provider<DataCache> dataCacheProvider,
            Provider<GreenDaoManager> greenDaoManagerProvider) {
        return new SplashPresenter_Factory(
                splashPresenterMembersInjector,
                viewProvider,
                lifecycleProvider,
                apiProvider,
                dataCacheProvider,
                greenDaoManagerProvider);
    }
}
