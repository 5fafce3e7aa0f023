/*
 * Produces AddUserMsgPresenter instances for the add-user screen's component. The constructor
 * stores one members injector and six dependency providers. get() reads one value from each
 * provider and passes them to the presenter constructor in this order: view, lifecycle provider,
 * Rx helper, DataCache, DaoSession, SpHelper. It then runs member injection on the new object. The
 * factory keeps only final references, so a single instance can serve any number of get() calls.
 */
package com.midezo.adddevice.activity.add_user;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a AddUserMsgPresenter from its providers, each asked again on every get(), then applies member
 * injection to the new instance.
 */
public final class AddUserMsgPresenter_Factory implements Factory<AddUserMsgPresenter> {
  /**
   * Applied to every new presenter after construction; the component here passes
   * MembersInjectors.noOp(), so this step adds nothing.
   */
  private final MembersInjector<AddUserMsgPresenter> addUserMsgPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SpHelper> spHelperProvider;

  public AddUserMsgPresenter_Factory(
      MembersInjector<AddUserMsgPresenter> addUserMsgPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider) {
    // These asserts run only when JVM assertions are enabled; without them a null provider is
    // stored and fails as a NullPointerException on the first get().
    assert addUserMsgPresenterMembersInjector != null;
    this.addUserMsgPresenterMembersInjector = addUserMsgPresenterMembersInjector;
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
    assert spHelperProvider != null;
    this.spHelperProvider = spHelperProvider;
  }

  @Override
  public AddUserMsgPresenter get() {
    // Argument order must match the AddUserMsgPresenter constructor, and
    // MembersInjectors.injectMembers returns the same instance it injected, so the caller gets
    // this freshly built presenter.
    return MembersInjectors.injectMembers(
        addUserMsgPresenterMembersInjector,
        new AddUserMsgPresenter(
            viewProvider.get(), activityLifecycleProvider.get(), activityEventRxHelperProvider.get(), dataCacheProvider.get(), daoSessionProvider.get(), spHelperProvider.get()));
  }

  /**
   * Static entry the component calls; it only forwards to the constructor and exposes the result
   * as the Factory interface.
   */
  public static Factory<AddUserMsgPresenter> create(
      MembersInjector<AddUserMsgPresenter> addUserMsgPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<SpHelper> spHelperProvider) {
    return new AddUserMsgPresenter_Factory(
        addUserMsgPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        dataCacheProvider,
        daoSessionProvider,
        spHelperProvider);
  }
}
