/*
 * Builds a VoiceRemindPresenter from six Dagger providers and then runs a members injector on the
 * new instance. Each get call asks every provider for a value and constructs a new presenter, so
 * whether dependencies are shared depends on how those providers are scoped. The static create
 * method takes the same arguments as the constructor and is the way to obtain a factory.
 */
package com.midezo.deviceinfo.activity.voice_remind;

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

public final class VoiceRemindPresenter_Factory implements Factory<VoiceRemindPresenter> {
  /**
   * Applied after construction for field or method injection; a no-op injector returns the
   * constructed presenter unchanged.
   */
  private final MembersInjector<VoiceRemindPresenter> voiceRemindPresenterMembersInjector;
  private final Provider<IBaseView> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
  private final Provider<DataCache> dataCacheProvider;
  private final Provider<JokeNetApi> netApiProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public VoiceRemindPresenter_Factory(
      MembersInjector<VoiceRemindPresenter> voiceRemindPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider) {
    // The asserts check for null only when Java assertions are enabled; otherwise a null provider
    // is stored and fails with a NullPointerException the first time get calls it.
    assert voiceRemindPresenterMembersInjector != null;
    this.voiceRemindPresenterMembersInjector = voiceRemindPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public VoiceRemindPresenter get() {
    // Provider values are passed in constructor order (view, lifecycle provider, RxHelper,
    // DataCache, net api, DaoSession), and members are injected only after the constructor has
    // run.
    return MembersInjectors.injectMembers(
        voiceRemindPresenterMembersInjector,
        new VoiceRemindPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            dataCacheProvider.get(),
            netApiProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static counterpart of the constructor that returns the factory typed as Factory.
   */
  public static Factory<VoiceRemindPresenter> create(
      MembersInjector<VoiceRemindPresenter> voiceRemindPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<JokeNetApi> netApiProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new VoiceRemindPresenter_Factory(
        voiceRemindPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        dataCacheProvider,
        netApiProvider,
        daoSessionProvider);
  }
}
