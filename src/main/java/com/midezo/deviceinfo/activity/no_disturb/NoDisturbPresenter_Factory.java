/*
 * Creates no-disturb presenters on demand from six injected inputs: a members injector, plus
 * providers for the view, the activity lifecycle, the Rx helper, the network API and the data
 * cache. Each get call pulls a current value from every provider, constructs a new presenter and
 * then runs the members injector on it. The component builds one of these through create and holds
 * it as its presenter provider.
 */
package com.midezo.deviceinfo.activity.no_disturb;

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

public final class NoDisturbPresenter_Factory implements Factory<NoDisturbPresenter> {
  /**
   * Applied after construction; the component passes a no-op injector, so nothing beyond the
   * constructor arguments is set.
   */
  private final MembersInjector<NoDisturbPresenter> noDisturbPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public NoDisturbPresenter_Factory(
      MembersInjector<NoDisturbPresenter> noDisturbPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider) {
    // Assertions run only when enabled in the VM, so otherwise null inputs pass through here and
    // fail later in get.
    assert noDisturbPresenterMembersInjector != null;
    this.noDisturbPresenterMembersInjector = noDisturbPresenterMembersInjector;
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
  public NoDisturbPresenter get() {
    // Providers are read in constructor parameter order on every call, so sharing depends on the
    // providers themselves. The Rx helper and network API from the component are shared, while a
    // new presenter object is returned each time.
    return MembersInjectors.injectMembers(
        noDisturbPresenterMembersInjector,
        new NoDisturbPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static Factory<NoDisturbPresenter> create(
      MembersInjector<NoDisturbPresenter> noDisturbPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider) {
    return new NoDisturbPresenter_Factory(
        noDisturbPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider);
  }
}
