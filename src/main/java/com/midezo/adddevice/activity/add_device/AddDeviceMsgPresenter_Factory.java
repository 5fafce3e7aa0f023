/*
 * Builds presenters for Dagger: get() resolves the five constructor arguments in parameter order,
 * constructs the presenter, then passes it through the members injector. Whether arguments are
 * shared depends on the providers given to create().
 */
package com.midezo.adddevice.activity.add_device;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a AddDeviceMsgPresenter from its providers, each asked again on every get(), then applies member
 * injection to the new instance.
 */
public final class AddDeviceMsgPresenter_Factory implements Factory<AddDeviceMsgPresenter> {
  private final MembersInjector<AddDeviceMsgPresenter> addDeviceMsgPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  /**
   * Named after the constructor parameter, but it is still a Provider that wraps the lifecycle
   * provider.
   */
  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AddDeviceMsgPresenter_Factory(
      MembersInjector<AddDeviceMsgPresenter> addDeviceMsgPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These asserts may be disabled at run time, so null arguments are not guaranteed to be
    // rejected here.
    assert addDeviceMsgPresenterMembersInjector != null;
    this.addDeviceMsgPresenterMembersInjector = addDeviceMsgPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AddDeviceMsgPresenter get() {
    // DaggerAddDeviceMsgComponent passes MembersInjectors.noOp(), so no fields are touched after
    // construction and the new presenter is returned as built.
    return MembersInjectors.injectMembers(
        addDeviceMsgPresenterMembersInjector,
        new AddDeviceMsgPresenter(
            viewProvider.get(), activityLifecycleProvider.get(), activityEventRxHelperProvider.get(), dataCacheProvider.get(), daoSessionProvider.get()));
  }

  /**
   * Static entry used by the component; it forwards its arguments unchanged to the constructor.
   */
  public static Factory<AddDeviceMsgPresenter> create(
      MembersInjector<AddDeviceMsgPresenter> addDeviceMsgPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new AddDeviceMsgPresenter_Factory(
        addDeviceMsgPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
