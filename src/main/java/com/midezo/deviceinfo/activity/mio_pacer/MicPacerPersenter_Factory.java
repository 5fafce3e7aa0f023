/*
 * Produces MicPacerPersenter instances. It keeps a members injector and one Provider for each of
 * the six constructor arguments. Each get() builds a new presenter from fresh provider values and
 * passes it through the injector. DaggerMocPacerComponent obtains this factory through create with
 * a no-op injector, so there get() returns the constructed presenter unchanged.
 */
package com.midezo.deviceinfo.activity.mio_pacer;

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

public final class MicPacerPersenter_Factory implements Factory<MicPacerPersenter> {
  /**
   * Applied to each new presenter after its constructor runs.
   */
  private final MembersInjector<MicPacerPersenter> micPacerPersenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> jokeNetApiProvider;

  private final Provider<DataCache> dataCacheProvider;

  /**
   * Supplies the DaoSession for the presenter's last constructor parameter, the one dependency the
   * LoveReward factory does not have.
   */
  private final Provider<DaoSession> mDaoSessionProvider;

  public MicPacerPersenter_Factory(
      MembersInjector<MicPacerPersenter> micPacerPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> jokeNetApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    // Assertions only run when enabled; otherwise a null provider is kept and fails at the first
    // get().
    assert micPacerPersenterMembersInjector != null;
    this.micPacerPersenterMembersInjector = micPacerPersenterMembersInjector;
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
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  @Override
  public MicPacerPersenter get() {
    // Provider values are read in constructor-parameter order, view first and DaoSession last.
    // Scoping lives in the providers: for example, the component wraps the DaoSession provider in
    // DoubleCheck, so all of its presenters share one session.
    return MembersInjectors.injectMembers(
        micPacerPersenterMembersInjector,
        new MicPacerPersenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            jokeNetApiProvider.get(),
            dataCacheProvider.get(),
            mDaoSessionProvider.get()));
  }

  /**
   * Static entry point the component calls; it only forwards its arguments to the constructor, so
   * the same non-null expectations apply.
   */
  public static Factory<MicPacerPersenter> create(
      MembersInjector<MicPacerPersenter> micPacerPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> jokeNetApiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new MicPacerPersenter_Factory(
        micPacerPersenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        jokeNetApiProvider,
        dataCacheProvider,
        mDaoSessionProvider);
  }
}
