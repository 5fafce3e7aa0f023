/*
 * Dagger factory that builds AddVoiceRemindPresenter. It holds a members injector and one Provider
 * for each constructor argument. Every get() takes a value from each provider in constructor
 * order, constructs the presenter, then runs member injection on the new instance. create is a
 * static shortcut to the constructor.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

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

public final class AddVoiceRemindPresenter_Factory implements Factory<AddVoiceRemindPresenter> {
  /**
   * Run on each new presenter after construction, so member injection happens once the constructor
   * arguments are set.
   */
  private final MembersInjector<AddVoiceRemindPresenter> addVoiceRemindPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<JokeNetApi> netApiProvider;

  /**
   * Each argument is checked for non-null with assert, which only runs when JVM assertions are
   * enabled.
   */
  public AddVoiceRemindPresenter_Factory(
      MembersInjector<AddVoiceRemindPresenter> addVoiceRemindPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<JokeNetApi> netApiProvider) {
    assert addVoiceRemindPresenterMembersInjector != null;
    this.addVoiceRemindPresenterMembersInjector = addVoiceRemindPresenterMembersInjector;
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
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
  }

  @Override
  public AddVoiceRemindPresenter get() {
    // A value is taken from each provider on every call, so whether instances are shared depends
    // on the providers, not on this factory.
    return MembersInjectors.injectMembers(
        addVoiceRemindPresenterMembersInjector,
        new AddVoiceRemindPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get(),
            netApiProvider.get()));
  }

  /**
   * Gives the same result as calling the constructor with the same arguments.
   */
  public static Factory<AddVoiceRemindPresenter> create(
      MembersInjector<AddVoiceRemindPresenter> addVoiceRemindPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider,
      Provider<JokeNetApi> netApiProvider) {
    return new AddVoiceRemindPresenter_Factory(
        addVoiceRemindPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        dataCacheProvider,
        daoSessionProvider,
        netApiProvider);
  }
}
