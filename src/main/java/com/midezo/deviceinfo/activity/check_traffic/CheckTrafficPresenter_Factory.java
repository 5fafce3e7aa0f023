/*
 * Builds CheckTrafficPresenter instances for injection. Each get call asks every Provider for a
 * value and passes the values to the presenter's constructor in its parameter order. It then runs
 * the members injector on the new object and returns it, so each call constructs a new presenter.
 */
package com.midezo.deviceinfo.activity.check_traffic;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckTrafficPresenter_Factory implements Factory<CheckTrafficPresenter> {
  private final MembersInjector<CheckTrafficPresenter> checkTrafficPresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;

  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;

  private final Provider<JokeNetApi> mNetApiProvider;

  private final Provider<DataCache> mDataCacheProvider;

  public CheckTrafficPresenter_Factory(
      MembersInjector<CheckTrafficPresenter> checkTrafficPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider) {
    // These asserts check for null providers only when assertions are enabled; otherwise a null
    // provider fails later, inside get.
    assert checkTrafficPresenterMembersInjector != null;
    this.checkTrafficPresenterMembersInjector = checkTrafficPresenterMembersInjector;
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
  }

  @Override
  public CheckTrafficPresenter get() {
    // Constructor injection happens first, then the members injector fills any injected fields or
    // methods, so the presenter is complete before it is returned.
    return MembersInjectors.injectMembers(
        checkTrafficPresenterMembersInjector,
        new CheckTrafficPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            mNetApiProvider.get(),
            mDataCacheProvider.get()));
  }

  /**
   * Only wraps the given providers; no presenter is created until get is called.
   */
  public static Factory<CheckTrafficPresenter> create(
      MembersInjector<CheckTrafficPresenter> checkTrafficPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider) {
    return new CheckTrafficPresenter_Factory(
        checkTrafficPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        mNetApiProvider,
        mDataCacheProvider);
  }
}
