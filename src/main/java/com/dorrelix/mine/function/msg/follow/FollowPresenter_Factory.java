package com.dorrelix.mine.function.msg.follow;

import com.dorrelix.mine.function.msg.MsgContract;
import com.dorrelix.mine.function.msg.base.MsgRxHelper;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds FollowPresenter from its providers and then runs member injection on the new instance.
 */
public final class FollowPresenter_Factory implements Factory<FollowPresenter> {
  private final MembersInjector<FollowPresenter> followPresenterMembersInjector;

  private final Provider<MsgContract.IView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<MineNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider;

  public FollowPresenter_Factory(
      MembersInjector<FollowPresenter> followPresenterMembersInjector,
      Provider<MsgContract.IView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider passes here and
    // fails later in get().
    assert followPresenterMembersInjector != null;
    this.followPresenterMembersInjector = followPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert fragmentEventMsgRxHelperProvider != null;
    this.fragmentEventMsgRxHelperProvider = fragmentEventMsgRxHelperProvider;
  }

  @Override
  public FollowPresenter get() {
    // Each call creates a new presenter and calls every provider again, so any sharing depends on
    // the providers' own scoping.
    return MembersInjectors.injectMembers(
        followPresenterMembersInjector,
        new FollowPresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            fragmentEventMsgRxHelperProvider.get()));
  }

  /**
   * The argument order here and in the constructor call must match FollowPresenter's constructor:
   * view, lifecycle, api, cache, helper.
   */
  public static Factory<FollowPresenter> create(
      MembersInjector<FollowPresenter> followPresenterMembersInjector,
      Provider<MsgContract.IView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider) {
    return new FollowPresenter_Factory(
        followPresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        apiProvider,
        dataCacheProvider,
        fragmentEventMsgRxHelperProvider);
  }
}
