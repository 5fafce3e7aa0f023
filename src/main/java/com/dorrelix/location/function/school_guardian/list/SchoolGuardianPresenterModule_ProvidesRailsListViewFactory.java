/*
 * Wraps SchoolGuardianPresenterModule's view method as a Dagger factory. get rejects a null result
 * with a NullPointerException carrying the stated message, while the static proxy calls the module
 * directly without that check.
 */
package com.dorrelix.location.function.school_guardian.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchoolGuardianPresenterModule_ProvidesRailsListViewFactory implements Factory<SchoolGuardianContract.View> {
  private final SchoolGuardianPresenterModule module;

  public SchoolGuardianPresenterModule_ProvidesRailsListViewFactory(SchoolGuardianPresenterModule module) {
    // The check runs only with assertions enabled; otherwise a null module fails later, inside
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public SchoolGuardianContract.View get() {
    return Preconditions.checkNotNull(
        module.providesRailsListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchoolGuardianContract.View> create(SchoolGuardianPresenterModule module) {
    return new SchoolGuardianPresenterModule_ProvidesRailsListViewFactory(module);
  }

  /** Proxies {@link SchoolGuardianPresenterModule#providesRailsListView()} */
  public static SchoolGuardianContract.View proxyProvidesRailsListView(SchoolGuardianPresenterModule instance) {
    return instance.providesRailsListView();
  }
}
