/*
 * Builds DeviceDataPresenter instances for dependency injection, holding one Provider for each
 * constructor argument plus a members injector. Each get() call reads every provider, constructs a
 * new presenter, and passes it through the members injector before returning it. create is a
 * static route to the same constructor.
 */
package com.midezo.deviceinfo.activity.device_data;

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

public final class DeviceDataPresenter_Factory implements Factory<DeviceDataPresenter> {
  /**
   * Applied to each new presenter in get after its constructor has run.
   */
  private final MembersInjector<DeviceDataPresenter> deviceDataPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<JokeNetApi> netApiProvider;

  /**
   * Each argument is checked with assert, which Java evaluates only when assertions are enabled;
   * with them off, a null provider would instead fail with a NullPointerException inside get.
   */
  public DeviceDataPresenter_Factory(
          MembersInjector<DeviceDataPresenter> deviceDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> netApiProvider) {
    assert deviceDataPresenterMembersInjector != null;
    this.deviceDataPresenterMembersInjector = deviceDataPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert rxUtilsProvider != null;
    this.rxUtilsProvider = rxUtilsProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
  }

  /**
   * Reads the providers in the presenter constructor's parameter order and caches nothing, so
   * every call builds a new presenter; whether the dependencies inside it are shared depends on
   * the providers.
   */
  @Override
  public DeviceDataPresenter get() {
    return MembersInjectors.injectMembers(
        deviceDataPresenterMembersInjector,
        new DeviceDataPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            rxUtilsProvider.get(),
            picassoProvider.get(),
            daoSessionProvider.get(),
            dataCacheProvider.get(),
            netApiProvider.get()));
  }

  /**
   * Forwards its arguments unchanged to the constructor and returns the result as the Factory
   * interface type.
   */
  public static Factory<DeviceDataPresenter> create(
          MembersInjector<DeviceDataPresenter> deviceDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> netApiProvider) {
    return new DeviceDataPresenter_Factory(
        deviceDataPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        rxUtilsProvider,
        picassoProvider,
        daoSessionProvider,
        dataCacheProvider,
        netApiProvider);
  }
}
