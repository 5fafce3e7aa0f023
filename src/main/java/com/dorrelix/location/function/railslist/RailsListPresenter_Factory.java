/*
 * Builds RailsListPresenter for Dagger. get() constructs it from the view and model providers and
 * then runs the members injector on it. create() wraps the three dependencies in a factory.
 */
package com.dorrelix.location.function.railslist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RailsListPresenter_Factory
    implements Factory<RailsListPresenter> {
  private final MembersInjector<RailsListPresenter> railsListPresenterMembersInjector;

  private final Provider<RailsListContract.View> railsListViewProvider;

  private final Provider<RailsListModel> railsListModelProvider;

  public RailsListPresenter_Factory(
      MembersInjector<RailsListPresenter> railsListPresenterMembersInjector,
      Provider<RailsListContract.View> railsListViewProvider,
      Provider<RailsListModel> railsListModelProvider) {
    assert railsListPresenterMembersInjector != null;
    this.railsListPresenterMembersInjector = railsListPresenterMembersInjector;
    assert railsListViewProvider != null;
    this.railsListViewProvider = railsListViewProvider;
    assert railsListModelProvider != null;
    this.railsListModelProvider = railsListModelProvider;
  }

  @Override
  public RailsListPresenter get() {
    // Construction must come before member injection, because injection calls setupListeners(),
    // which registers the presenter with the view. The view therefore only ever sees a presenter
    // that already holds its view and model.
    return MembersInjectors.injectMembers(
        railsListPresenterMembersInjector,
        new RailsListPresenter(railsListViewProvider.get(), railsListModelProvider.get()));
  }

  public static Factory<RailsListPresenter> create(
      MembersInjector<RailsListPresenter> railsListPresenterMembersInjector,
      Provider<RailsListContract.View> railsListViewProvider,
      Provider<RailsListModel> railsListModelProvider) {
    return new RailsListPresenter_Factory(
        railsListPresenterMembersInjector, railsListViewProvider, railsListModelProvider);
  }
}
