/*
 * Builds a MsgPresenter for Dagger: each get pulls a view, the network API and the data cache from
 * their providers, constructs the presenter, then passes it to the members injector so
 * setupListener runs on the new object before it is returned. The asserts in the constructor check
 * the providers only when assertions are enabled.
 */
package com.dorrelix.mine.function.msg;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
  private final MembersInjector<MsgPresenter> msgPresenterMembersInjector;

  private final Provider<MsgContract.View> viewProvider;

  private final Provider<MineNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public MsgPresenter_Factory(
      MembersInjector<MsgPresenter> msgPresenterMembersInjector,
      Provider<MsgContract.View> viewProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider) {
    assert msgPresenterMembersInjector != null;
    this.msgPresenterMembersInjector = msgPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public MsgPresenter get() {
    // Construction comes first because setupListener hands the view this presenter, and the view
    // field is set only by the constructor.
    return MembersInjectors.injectMembers(
        msgPresenterMembersInjector,
        new MsgPresenter(
            viewProvider.get(), apiProvider.get(), dataCacheProvider.get()));
  }

  public static Factory<MsgPresenter> create(
      MembersInjector<MsgPresenter> msgPresenterMembersInjector,
      Provider<MsgContract.View> viewProvider,
      Provider<MineNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider) {
    return new MsgPresenter_Factory(
        msgPresenterMembersInjector, viewProvider, apiProvider, dataCacheProvider);
  }
}
