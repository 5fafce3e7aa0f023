/*
 * Builds SosNumberPresenter instances for Dagger, holding one provider per constructor argument.
 * Each get draws a value from every provider, constructs a new presenter and passes it through the
 * members injector before returning it. Whether presenters share an argument depends on the
 * providers given. For example, the component wraps the Rx helper, network API and DAO session in
 * DoubleCheck, so those come back identical.
 */
package com.midezo.deviceinfo.activity.sos_number;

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

public final class SosNumberPresenter_Factory implements Factory<SosNumberPresenter> {
  private final MembersInjector<SosNumberPresenter> sosNumberPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> netApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public SosNumberPresenter_Factory(
      MembersInjector<SosNumberPresenter> sosNumberPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These asserts fire only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails on the first get.
    assert sosNumberPresenterMembersInjector != null;
    this.sosNumberPresenterMembersInjector = sosNumberPresenterMembersInjector;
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
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  /**
   * Provider order must match the presenter constructor's parameter order: view, lifecycle, Rx
   * helper, API, data cache, DAO session.
   */
  @Override
  public SosNumberPresenter get() {
    // Nothing is cached here: two calls return two distinct presenters.
    return MembersInjectors.injectMembers(
        sosNumberPresenterMembersInjector,
        new SosNumberPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            netApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point used by the component. It only forwards its arguments to the constructor,
   * with no extra checks.
   */
  public static Factory<SosNumberPresenter> create(
      MembersInjector<SosNumberPresenter> sosNumberPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new SosNumberPresenter_Factory(
        sosNumberPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        netApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
