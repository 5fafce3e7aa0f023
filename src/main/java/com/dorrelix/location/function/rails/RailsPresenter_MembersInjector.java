/*
 * Runs RailsPresenter's setupListeners as its only member-injection step. create returns a new
 * injector, and the static proxy calls it directly.
 */
package com.dorrelix.location.function.rails;

import dagger.MembersInjector;

public final class RailsPresenter_MembersInjector implements MembersInjector<RailsPresenter> {
  public RailsPresenter_MembersInjector() {}

  public static MembersInjector<RailsPresenter> create() {
    return new RailsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(RailsPresenter instance) {
    // A null instance is rejected with NullPointerException before setupListeners is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /** Proxies {@link RailsPresenter#setupListeners()}. */
  public static void injectSetupListeners(RailsPresenter instance) {
    instance.setupListeners();
  }
}
