/*
 * Builds LocationModePresenter instances for Dagger. Each get() pulls a value from each of six
 * providers, passes them to the presenter's constructor, and then runs the members injector over
 * the new object. The static create method wires the providers in, and the factory keeps no state
 * besides them.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationModePresenter_Factory implements Factory<LocationModePresenter> {
  /**
   * Runs after construction, so any field injection on the presenter happens once the constructor
   * has already set the constructor-injected fields.
   */
  private final MembersInjector<LocationModePresenter> locationModePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<DataCache> mDataCacheProvider;

  private final Provider<GreenDaoManager> greenDaoManagerProvider;

  public LocationModePresenter_Factory(
      MembersInjector<LocationModePresenter> locationModePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    // Assertions are only checked when enabled at runtime; otherwise a null argument passes here
    // and fails on the first get().
    assert locationModePresenterMembersInjector != null;
    this.locationModePresenterMembersInjector = locationModePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert activityLifecycleProvider != null;
    this.activityLifecycleProvider = activityLifecycleProvider;
    assert activityEventRxHelperProvider != null;
    this.activityEventRxHelperProvider = activityEventRxHelperProvider;
    assert mNetApiProvider != null;
    this.mNetApiProvider = mNetApiProvider;
    assert mDataCacheProvider != null;
    this.mDataCacheProvider = mDataCacheProvider;
    assert greenDaoManagerProvider != null;
    this.greenDaoManagerProvider = greenDaoManagerProvider;
  }

  @Override
  public LocationModePresenter get() {
    // The factory always constructs a new object per call. Whether callers share one presenter
    // depends on how this factory is wrapped or scoped where it is used.
    return MembersInjectors.injectMembers(
        locationModePresenterMembersInjector,
        new LocationModePresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            mNetApiProvider.get(),
            mDataCacheProvider.get(),
            greenDaoManagerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; it gives wiring code a uniform static factory method.
   */
  public static Factory<LocationModePresenter> create(
      MembersInjector<LocationModePresenter> locationModePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider,
      Provider<GreenDaoManager> greenDaoManagerProvider) {
    return new LocationModePresenter_Factory(
        locationModePresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        mNetApiProvider,
        mDataCacheProvider,
        greenDaoManagerProvider);
  }
}
