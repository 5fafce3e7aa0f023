/*
 * Builds a UserDataPresenter on each get call. It pulls one value from each of seven providers,
 * passes them to the constructor in a fixed order, and then runs the members injector on the new
 * instance. Nothing is cached here, so whether dependencies are shared depends only on the
 * providers passed in. create is a static wrapper over the constructor for the code that wires the
 * graph.
 */
package com.midezo.deviceinfo.activity.user_data;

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
 * The fields mirror the UserDataPresenter constructor's parameters, and get passes them in exactly
 * this order.
 */
public final class UserDataPresenter_Factory implements Factory<UserDataPresenter> {
  private final MembersInjector<UserDataPresenter> userDataPresenterMembersInjector;
  private final Provider<IBaseView> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
  private final Provider<JokeNetApi> netApiProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public UserDataPresenter_Factory(
      MembersInjector<UserDataPresenter> userDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These asserts only run when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails later, on the first get.
    assert userDataPresenterMembersInjector != null;
    this.userDataPresenterMembersInjector = userDataPresenterMembersInjector;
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
  public UserDataPresenter get() {
    // Each call asks every provider for a value and constructs a new presenter. The members
    // injector then fills any injected fields on the fully constructed object. For example, two
    // calls give two distinct presenters, yet a provider wrapped in a caching provider still hands
    // both the same dependency.
    return MembersInjectors.injectMembers(
        userDataPresenterMembersInjector,
        new UserDataPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            picassoProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Takes the same eight arguments in the same order as the constructor and returns the instance
   * typed only as Factory.
   */
  public static Factory<UserDataPresenter> create(
      MembersInjector<UserDataPresenter> userDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new UserDataPresenter_Factory(
        userDataPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        picassoProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
