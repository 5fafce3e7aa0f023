/*
 * Dagger factory that builds DeviceContactPresenter. It holds one Provider for each constructor
 * argument plus a MembersInjector. Each get() call pulls a value from every provider, constructs a
 * new presenter and then runs member injection on it. The static create method gives the same
 * result as calling the constructor.
 */
package com.midezo.deviceinfo.activity.contact;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceContactPresenter_Factory implements Factory<DeviceContactPresenter> {
  /**
   * Applied after construction, so any injected fields or methods of the presenter are filled in
   * once the constructor has run.
   */
  private final MembersInjector<DeviceContactPresenter> deviceContactPresenterMembersInjector;
  private final Provider<IBaseView> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;
  private final Provider<JokeNetApi> netApiProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public DeviceContactPresenter_Factory(
      MembersInjector<DeviceContactPresenter> deviceContactPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These asserts only take effect when JVM assertions are enabled; otherwise a null provider is
    // stored without complaint.
    assert deviceContactPresenterMembersInjector != null;
    this.deviceContactPresenterMembersInjector = deviceContactPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert rxUtilsProvider != null;
    this.rxUtilsProvider = rxUtilsProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DeviceContactPresenter get() {
    // Does no caching: each call yields a new presenter, with the provider values passed in the
    // constructor's parameter order.
    return MembersInjectors.injectMembers(
        deviceContactPresenterMembersInjector,
        new DeviceContactPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            rxUtilsProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments as the constructor.
   */
  public static Factory<DeviceContactPresenter> create(
      MembersInjector<DeviceContactPresenter> deviceContactPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new DeviceContactPresenter_Factory(
        deviceContactPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        rxUtilsProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
