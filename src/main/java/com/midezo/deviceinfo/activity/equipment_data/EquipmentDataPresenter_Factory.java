/*
 * Builds EquipmentDataPresenter instances for a Dagger object graph. Each get() call takes one
 * value from each of seven providers, passes them to the presenter constructor in a fixed order,
 * and then runs the members injector on the new object before returning it. The factory caches
 * nothing itself, so whether a dependency is shared or new on each call depends on the providers
 * handed in. The static create method is a shortcut to the constructor.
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

public final class EquipmentDataPresenter_Factory implements Factory<EquipmentDataPresenter> {
  private final MembersInjector<EquipmentDataPresenter> equipmentDataPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> rxUtilsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<JokeNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public EquipmentDataPresenter_Factory(
      MembersInjector<EquipmentDataPresenter> equipmentDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These asserts check for null only when JVM assertions are enabled. Otherwise a null provider
    // is stored here, and the NullPointerException appears later, when get() calls it.
    assert equipmentDataPresenterMembersInjector != null;
    this.equipmentDataPresenterMembersInjector = equipmentDataPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert rxUtilsProvider != null;
    this.rxUtilsProvider = rxUtilsProvider;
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
  public EquipmentDataPresenter get() {
    // The constructor runs first and member injection runs second, so injected fields and methods
    // see a fully constructed presenter. The providers are called in argument order: view,
    // lifecycle, RxHelper, Picasso, API, DataCache, DaoSession.
    return MembersInjectors.injectMembers(
        equipmentDataPresenterMembersInjector,
        new EquipmentDataPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            rxUtilsProvider.get(),
            picassoProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Returns the factory as the Factory interface, so callers can wrap it, for example in
   * DoubleCheck, without knowing the concrete type.
   */
  public static Factory<EquipmentDataPresenter> create(
      MembersInjector<EquipmentDataPresenter> equipmentDataPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> rxUtilsProvider,
      Provider<Picasso> picassoProvider,
      Provider<JokeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new EquipmentDataPresenter_Factory(
        equipmentDataPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        rxUtilsProvider,
        picassoProvider,
        apiProvider,
        dataCacheProvider,
        daoSessionProvider);
  }
}
