/*
 * Builds a HomeMorePresenter for Dagger. Each get() pulls one value from each of six providers and
 * passes them to the presenter constructor in a fixed order. It then runs the members injector on
 * the new object and returns that object. The providers are stored once, at construction, and
 * queried again on every call. Whether the presenter shares its dependencies with other objects
 * therefore depends on how those providers were wrapped where create() is called.
 */
package com.branolin.watch.fragments.more;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeMorePresenter_Factory implements Factory<HomeMorePresenter> {
  /**
   * Runs after construction to fill any injected fields or methods. A no-op injector leaves the
   * presenter exactly as the constructor built it.
   */
  private final MembersInjector<HomeMorePresenter> homeMorePresenterMembersInjector;

  private final Provider<IBaseView> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider;

  private final Provider<JokeNetApi> japiProvider;

  private final Provider<DataCache> dataCacheProvider;

  private final Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider;

  private final Provider<DaoSession> daoSessionProvider;

  public HomeMorePresenter_Factory(
      MembersInjector<HomeMorePresenter> homeMorePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> japiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails when get() calls it.
    assert homeMorePresenterMembersInjector != null;
    this.homeMorePresenterMembersInjector = homeMorePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert lifecycleProvider != null;
    this.lifecycleProvider = lifecycleProvider;
    assert japiProvider != null;
    this.japiProvider = japiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
    assert fragmentEventRxHelperProvider != null;
    this.fragmentEventRxHelperProvider = fragmentEventRxHelperProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public HomeMorePresenter get() {
    // Each call constructs a new presenter. The providers are called in parameter order, and the
    // object returned is the one the members injector has processed.
    return MembersInjectors.injectMembers(
        homeMorePresenterMembersInjector,
        new HomeMorePresenter(
            viewProvider.get(),
            lifecycleProvider.get(),
            japiProvider.get(),
            dataCacheProvider.get(),
            fragmentEventRxHelperProvider.get(),
            daoSessionProvider.get()));
  }

  /**
   * Static entry point for components. It only stores the providers, so nothing is resolved until
   * get() is called.
   */
  public static Factory<HomeMorePresenter> create(
      MembersInjector<HomeMorePresenter> homeMorePresenterMembersInjector,
      Provider<IBaseView> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> lifecycleProvider,
      Provider<JokeNetApi> japiProvider,
      Provider<DataCache> dataCacheProvider,
      Provider<RxHelper<FragmentEvent>> fragmentEventRxHelperProvider,
      Provider<DaoSession> daoSessionProvider) {
    return new HomeMorePresenter_Factory(
        homeMorePresenterMembersInjector,
        viewProvider,
        lifecycleProvider,
        japiProvider,
        dataCacheProvider,
        fragmentEventRxHelperProvider,
        daoSessionProvider);
  }
}
