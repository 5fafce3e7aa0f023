/*
 * Builds a WxPresenter for dependency injection. get() resolves one value from each of seven
 * providers, passes them to the WxPresenter constructor in its parameter order, then applies the
 * members injector to the new object and returns it. create() is a static wrapper over the
 * constructor that a component uses to obtain the factory. Holding providers instead of values
 * defers resolution until each get() call. DaoSession, SpHelper and DataCache are still requested
 * because the constructor declares them.
 */
package com.branolin.watch.wxapi;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WxPresenter_Factory implements Factory<WxPresenter> {
  /**
   * Applied after construction, so any injected fields or methods run on a presenter whose
   * constructor has already set the network API.
   */
  private final MembersInjector<WxPresenter> wxPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpHelper> spHelperProvider;

  private final Provider<DataCache> cacheProvider;

  /**
   * Each assert checks for null only when assertions are enabled. Otherwise a null provider is
   * kept and fails at get() with a NullPointerException.
   */
  public WxPresenter_Factory(
      MembersInjector<WxPresenter> wxPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<DataCache> cacheProvider) {
    assert wxPresenterMembersInjector != null;
    this.wxPresenterMembersInjector = wxPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WxPresenter get() {
    // Every get() call queries every provider again, so presenters share a dependency only if that
    // provider is scoped to return the same instance.
    return MembersInjectors.injectMembers(
        wxPresenterMembersInjector,
        new WxPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            daoSessionProvider.get(),
            spHelperProvider.get(),
            cacheProvider.get()));
  }

  /**
   * Gives the same result as calling the constructor directly, including the null asserts on each
   * argument.
   */
  public static Factory<WxPresenter> create(
      MembersInjector<WxPresenter> wxPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider,
      Provider<DataCache> cacheProvider) {
    return new WxPresenter_Factory(
        wxPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        daoSessionProvider,
        spHelperProvider,
        cacheProvider);
  }
}
