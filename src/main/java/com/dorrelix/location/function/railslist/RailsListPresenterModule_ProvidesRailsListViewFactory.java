/*
 * Lets Dagger obtain the rails-list view from a RailsListPresenterModule, either through the
 * factory's get() or through the static proxy, which calls the module directly.
 */
package com.dorrelix.location.function.railslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RailsListPresenterModule_ProvidesRailsListViewFactory
    implements Factory<RailsListContract.View> {
  private final RailsListPresenterModule module;

  public RailsListPresenterModule_ProvidesRailsListViewFactory(RailsListPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RailsListContract.View get() {
    // A null from providesRailsListView() fails here with this message. The static proxy below
    // returns whatever the module gives without this check.
    return Preconditions.checkNotNull(
        module.providesRailsListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RailsListContract.View> create(RailsListPresenterModule module) {
    return new RailsListPresenterModule_ProvidesRailsListViewFactory(module);
  }

  /** Proxies to {@link RailsListPresenterModule#providesRailsListView()} */
  public static RailsListContract.View proxyProvidesRailsListView(
      RailsListPresenterModule instance) {
    return instance.providesRailsListView();
  }
}
