/*
 * Dagger factory that builds a new MocBoradPresenter on each get call. It holds one Provider for
 * each constructor argument, asks each of them for a value and constructs the presenter. It then
 * runs the members injector on the new instance before returning it. create is a static entry
 * point that only forwards to the constructor.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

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

public final class MocBoradPresenter_Factory implements Factory<MocBoradPresenter> {
  /**
   * Applied after construction, so it can fill the presenter's injected fields or methods once the
   * constructor has already run.
   */
  private final MembersInjector<MocBoradPresenter> mocBoradPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> jokeNetApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public MocBoradPresenter_Factory(
      MembersInjector<MocBoradPresenter> mocBoradPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> jokeNetApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException later, inside get.
    assert mocBoradPresenterMembersInjector != null;
    this.mocBoradPresenterMembersInjector = mocBoradPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    assert jokeNetApiProvider != null;
    this.jokeNetApiProvider = jokeNetApiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public MocBoradPresenter get() {
    // The providers are read in constructor parameter order, and every get call asks them again.
    // Whether the view, API or session instances are shared between presenters therefore depends
    // on each provider's scope, not on this factory.
    return MembersInjectors.injectMembers(
        mocBoradPresenterMembersInjector,
        new MocBoradPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            jokeNetApiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Returns a new factory on every call; nothing is cached here, and the providers are only
   * checked by the assertions in the constructor.
   */
  public static Factory<MocBoradPresenter> create(
      MembersInjector<MocBoradPresenter> mocBoradPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> jokeNetApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new MocBoradPresenter_Factory(
        mocBoradPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        jokeNetApiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
