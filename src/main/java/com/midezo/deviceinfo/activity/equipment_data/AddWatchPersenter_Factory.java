/*
 * Dagger factory that builds an AddWatchPersenter from seven providers and then runs its members
 * injector on the new instance. Each get() call asks every provider once and returns a new
 * presenter, so nothing is shared between calls here.
 */
package com.midezo.deviceinfo.activity.equipment_data;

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

public final class AddWatchPersenter_Factory implements Factory<AddWatchPersenter> {
  private final MembersInjector<AddWatchPersenter> addWatchPersenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<JokeNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public AddWatchPersenter_Factory(
      MembersInjector<AddWatchPersenter> addWatchPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException once get() calls it.
    assert addWatchPersenterMembersInjector != null;
    this.addWatchPersenterMembersInjector = addWatchPersenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public AddWatchPersenter get() {
    // Provider values are passed in the constructor's parameter order; injectMembers then fills
    // any injected members of the new object before it is returned.
    return MembersInjectors.injectMembers(
        addWatchPersenterMembersInjector,
        new AddWatchPersenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            picassoProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point that forwards the same eight arguments unchanged to the constructor and
   * adds no logic of its own.
   */
  public static Factory<AddWatchPersenter> create(
      MembersInjector<AddWatchPersenter> addWatchPersenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new AddWatchPersenter_Factory(
        addWatchPersenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        picassoProvider,
        apiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
