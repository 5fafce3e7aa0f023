/*
 * Dagger factory for MonitorPresenter, shaped like the board presenter's factory but with five
 * constructor arguments. get asks each provider for a value, builds the presenter, runs the
 * members injector on it and returns it. create only wraps the constructor.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MonitorPresenter_Factory implements Factory<MonitorPresenter> {
  private final MembersInjector<MonitorPresenter> monitorPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  /**
   * Supplies the JokeNetApi that get passes as the presenter's fourth constructor argument.
   */
  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public MonitorPresenter_Factory(
      MembersInjector<MonitorPresenter> monitorPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider) {
    // These are assertions only. With assertions disabled, a null provider is accepted here and
    // get fails with a NullPointerException when it reaches that provider.
    assert monitorPresenterMembersInjector != null;
    this.monitorPresenterMembersInjector = monitorPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public MonitorPresenter get() {
    // Every get call builds a new presenter and queries all five providers again. The members
    // injector then fills injected fields after the constructor has run.
    return MembersInjectors.injectMembers(
        monitorPresenterMembersInjector,
        new MonitorPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get()));
  }

  /**
   * Returns a new factory on each call. It holds the given providers without checking them beyond
   * the assertions in the constructor.
   */
  public static Factory<MonitorPresenter> create(
      MembersInjector<MonitorPresenter> monitorPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider) {
    return new MonitorPresenter_Factory(
        monitorPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider);
  }
}
