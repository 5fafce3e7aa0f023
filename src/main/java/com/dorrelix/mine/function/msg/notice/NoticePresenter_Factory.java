/*
 * Dagger factory for NoticePresenter. Each get() pulls one value from every provider, builds a new
 * presenter through its constructor, then runs the members injector on that instance before
 * returning it. Every call therefore yields a separate presenter.
 */
package com.dorrelix.mine.function.msg.notice;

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

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  /**
   * Applied after construction, so any field injection lands on the already-built presenter.
   */
  private final MembersInjector<NoticePresenter> noticePresenterMembersInjector;

  private final Provider<MsgContract.NView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<MineNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider;

  public NoticePresenter_Factory(
      MembersInjector<NoticePresenter> noticePresenterMembersInjector,
      Provider<MsgContract.NView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert noticePresenterMembersInjector != null;
    this.noticePresenterMembersInjector = noticePresenterMembersInjector;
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
  public NoticePresenter get() {
    // Provider values are fetched in constructor-parameter order, and injectMembers returns the
    // same instance it was given.
    return MembersInjectors.injectMembers(
        noticePresenterMembersInjector,
        new NoticePresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            apiProvider.get(),
            dataCacheProvider.get(),
            fragmentEventMsgRxHelperProvider.get()));
  }

  /**
   * Static entry point that component code uses in place of the constructor; it just wraps the
   * given providers.
   */
  public static Factory<NoticePresenter> create(
      MembersInjector<NoticePresenter> noticePresenterMembersInjector,
      Provider<MsgContract.NView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<MsgRxHelper<FragmentEvent>> fragmentEventMsgRxHelperProvider) {
    return new NoticePresenter_Factory(
        noticePresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        apiProvider,
        dataCacheProvider,
        fragmentEventMsgRxHelperProvider);
  }
}
