/*
 * Builds HomeFrgPresenter for Dagger. get() takes one value from each of four providers and passes
 * them to the constructor in the order view, lifecycle, API, cache. It then runs the members
 * injector on the new object. Every get() yields a fresh presenter, since nothing is cached here.
 */
package com.branolin.watch.fragments.homefragment;

import com.lk.baselibrary.DataCache;
import com.branolin.watch.net.HomeNetApi;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link HomeFrgPresenter} instances.
 */
public final class HomeFrgPresenter_Factory implements Factory<HomeFrgPresenter> {
  /**
   * When this is HomeFrgPresenter_MembersInjector, it calls setupListener on each new presenter,
   * which attaches the presenter to its view.
   */
  private final MembersInjector<HomeFrgPresenter> homeFrgPresenterMembersInjector;

  private final Provider<HomeFrgContract.View> viewProvider;

  private final Provider<LifecycleProvider<FragmentEvent>> providerProvider;

  private final Provider<HomeNetApi> apiProvider;

  private final Provider<DataCache> dataCacheProvider;

  public HomeFrgPresenter_Factory(
      MembersInjector<HomeFrgPresenter> homeFrgPresenterMembersInjector,
      Provider<HomeFrgContract.View> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> providerProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException at get().
    assert homeFrgPresenterMembersInjector != null;
    this.homeFrgPresenterMembersInjector = homeFrgPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert providerProvider != null;
    this.providerProvider = providerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dataCacheProvider != null;
    this.dataCacheProvider = dataCacheProvider;
  }

  @Override
  public HomeFrgPresenter get() {
    // The presenter is constructed before member injection, so setupListener runs on a presenter
    // whose base fields are already set. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        homeFrgPresenterMembersInjector,
        new HomeFrgPresenter(
            viewProvider.get(), providerProvider.get(), apiProvider.get(), dataCacheProvider.get()));
  }

  /**
   * Only stores the five providers; no provider is read until get() is called.
   */
  public static Factory<HomeFrgPresenter> create(
      MembersInjector<HomeFrgPresenter> homeFrgPresenterMembersInjector,
      Provider<HomeFrgContract.View> viewProvider,
      Provider<LifecycleProvider<FragmentEvent>> providerProvider,
      Provider<HomeNetApi> apiProvider,
      Provider<DataCache> dataCacheProvider) {
    return new HomeFrgPresenter_Factory(
        homeFrgPresenterMembersInjector, viewProvider, providerProvider, apiProvider, dataCacheProvider);
  }
}
