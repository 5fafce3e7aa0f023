/*
 * Builds a LocusListPresenter for Dagger. get takes a view and a model from the two providers,
 * passes them to the constructor, then runs the members injector on the new object. That is how
 * @Inject methods such as setupListeners run after construction. Each get makes a new presenter;
 * whether the view and model are shared is up to their providers.
 */
package com.dorrelix.location.function.locuslist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocusListPresenter_Factory implements Factory<LocusListPresenter> {
  private final MembersInjector<LocusListPresenter> locusListPresenterMembersInjector;
  private final Provider<LocusListContract.View> locusListViewProvider;
  private final Provider<LocusListModel> locusListModelProvider;

  public LocusListPresenter_Factory(
      MembersInjector<LocusListPresenter> locusListPresenterMembersInjector,
      Provider<LocusListContract.View> locusListViewProvider,
      Provider<LocusListModel> locusListModelProvider) {
    // These asserts act only when assertions are enabled; otherwise a null argument fails at the
    // first get.
    assert locusListPresenterMembersInjector != null;
    this.locusListPresenterMembersInjector = locusListPresenterMembersInjector;
    assert locusListViewProvider != null;
    this.locusListViewProvider = locusListViewProvider;
    assert locusListModelProvider != null;
    this.locusListModelProvider = locusListModelProvider;
  }

  @Override
  public LocusListPresenter get() {
    // injectMembers returns the same instance it injected, so the caller gets the presenter with
    // its listeners already set up.
    return MembersInjectors.injectMembers(
        locusListPresenterMembersInjector,
        new LocusListPresenter(locusListViewProvider.get(), locusListModelProvider.get()));
  }

  public static Factory<LocusListPresenter> create(
      MembersInjector<LocusListPresenter> locusListPresenterMembersInjector,
      Provider<LocusListContract.View> locusListViewProvider,
      Provider<LocusListModel> locusListModelProvider) {
    return new LocusListPresenter_Factory(
        locusListPresenterMembersInjector, locusListViewProvider, locusListModelProvider);
  }
}
