/*
 * Runs RailsListPresenter's setupListeners as its only member-injection step. create returns a new
 * injector, and the static proxy calls the same method directly.
 */
package com.dorrelix.location.function.railslist;

import dagger.MembersInjector;

public final class RailsListPresenter_MembersInjector implements MembersInjector<RailsListPresenter> {
  public RailsListPresenter_MembersInjector() {}

  public static MembersInjector<RailsListPresenter> create() {
    return new RailsListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RailsListPresenter instance) {
    // A null instance is rejected with NullPointerException before setupListeners is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /** Proxies {@link RailsListPresenter#setupListeners()}. */
  public static void injectSetupListeners(RailsListPresenter instance) {
    instance.setupListeners();
  }
}
