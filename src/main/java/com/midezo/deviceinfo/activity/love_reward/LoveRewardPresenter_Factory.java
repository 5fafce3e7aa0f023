/*
 * Creates LoveRewardPresenter objects for Dagger. The constructor stores a members injector and
 * one Provider per presenter constructor argument. Every get() call pulls a value from each
 * provider, builds a new presenter and hands it to the members injector before returning it.
 * Nothing is cached here, so whether the view, lifecycle, RxHelper, net API or DataCache are
 * shared between presenters depends only on the providers a component passes to create.
 */
package com.midezo.deviceinfo.activity.love_reward;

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

public final class LoveRewardPresenter_Factory implements Factory<LoveRewardPresenter> {
  /**
   * Runs on each presenter that get() builds, after its constructor; a component can pass
   * MembersInjectors.noOp() when the presenter has no injected fields.
   */
  private final MembersInjector<LoveRewardPresenter> loveRewardPresenterMembersInjector;
  private final Provider<IBaseView> viewProvider;
  private final Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider;
  private final Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider;
  private final Provider<JokeNetApi> mNetApiProvider;
  private final Provider<DataCache> mDataCacheProvider;

  public LoveRewardPresenter_Factory(MembersInjector<LoveRewardPresenter> loveRewardPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider, Provider<DataCache> mDataCacheProvider) {
    // These asserts only run when Java assertions are enabled; with them off, a null provider is
    // stored and fails with a NullPointerException at the first get().
    assert loveRewardPresenterMembersInjector != null;
    this.loveRewardPresenterMembersInjector = loveRewardPresenterMembersInjector;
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
  public LoveRewardPresenter get() {
    // Providers are asked in the order of the constructor parameters, so a provider that throws
    // stops construction before later providers are touched.
    return MembersInjectors.injectMembers(
        loveRewardPresenterMembersInjector,
        new LoveRewardPresenter(
            viewProvider.get(),
            activityLifecycleProvider.get(),
            activityEventRxHelperProvider.get(),
            mNetApiProvider.get(),
            mDataCacheProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor, so the same non-null expectations
   * apply to every argument.
   */
  public static Factory<LoveRewardPresenter> create(
      MembersInjector<LoveRewardPresenter> loveRewardPresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<ActivityEvent>> activityLifecycleProvider,
      Provider<RxHelper<ActivityEvent>> activityEventRxHelperProvider,
      Provider<JokeNetApi> mNetApiProvider,
      Provider<DataCache> mDataCacheProvider) {
    return new LoveRewardPresenter_Factory(
        loveRewardPresenterMembersInjector,
        viewProvider,
        activityLifecycleProvider,
        activityEventRxHelperProvider,
        mNetApiProvider,
        mDataCacheProvider);
  }
}
