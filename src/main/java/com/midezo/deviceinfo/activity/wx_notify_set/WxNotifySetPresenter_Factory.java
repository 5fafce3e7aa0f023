/*
 * Builds a new presenter on each get() call and does no caching. It asks each of its seven
 * providers for one value, passes them to the constructor in parameter order, and then runs the
 * members injector over the new object. The static create is a shorthand for the constructor,
 * taking the same eight arguments.
 */
package com.midezo.deviceinfo.activity.wx_notify_set;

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

public final class WxNotifySetPresenter_Factory implements Factory<WxNotifySetPresenter> {
  /**
   * Runs after construction and sets any field-injected members; what it sets depends on the
   * injector that is passed in.
   */
  private final MembersInjector<WxNotifySetPresenter> wxNotifySetPresenterMembersInjector;

  /**
   * The providers below hold the constructor arguments in parameter order; a provider whose type
   * matches but whose meaning differs would be accepted without error.
   */
  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public WxNotifySetPresenter_Factory(
      MembersInjector<WxNotifySetPresenter> wxNotifySetPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    // Checked only when assertions are enabled; without them, a null argument is stored and fails
    // at the first get().
    assert wxNotifySetPresenterMembersInjector != null;
    this.wxNotifySetPresenterMembersInjector = wxNotifySetPresenterMembersInjector;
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
  public WxNotifySetPresenter get() {
    // Every dependency is fetched before the presenter exists, so a failing provider stops
    // construction. Field injection then runs on the fully built object, and injectMembers returns
    // that same instance.
    return MembersInjectors.injectMembers(
        wxNotifySetPresenterMembersInjector,
        new WxNotifySetPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            picassoProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Returns a plain instance with no scoping, so two get() calls give two separate presenters
   * unless the caller caches the result.
   */
  public static Factory<WxNotifySetPresenter> create(
      MembersInjector<WxNotifySetPresenter> wxNotifySetPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new WxNotifySetPresenter_Factory(
        wxNotifySetPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        picassoProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
