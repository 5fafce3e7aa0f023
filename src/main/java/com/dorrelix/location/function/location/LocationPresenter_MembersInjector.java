/*
 * Runs LocationPresenter's setupListeners as its only member-injection step. create returns a new
 * injector, and the static proxy calls the same method directly.
 */
package com.dorrelix.location.function.location;

import dagger.MembersInjector;

public final class LocationPresenter_MembersInjector implements MembersInjector<LocationPresenter> {
  public LocationPresenter_MembersInjector() {}

  public static MembersInjector<LocationPresenter> create() {
    return new LocationPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(LocationPresenter instance) {
    // A null instance is rejected with NullPointerException before setupListeners is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /** Proxies {@link LocationPresenter#setupListeners()}. */
  public static void injectSetupListeners(LocationPresenter instance) {
    instance.setupListeners();
  }
}
