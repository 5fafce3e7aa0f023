/*
 * Runs LocusListPresenter's setupListeners as its only member-injection step. create returns a new
 * injector, and the static proxy calls the same method directly.
 */
package com.dorrelix.location.function.locuslist;

import dagger.MembersInjector;

public final class LocusListPresenter_MembersInjector implements MembersInjector<LocusListPresenter> {
  public LocusListPresenter_MembersInjector() {}

  public static MembersInjector<LocusListPresenter> create() {
    return new LocusListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(LocusListPresenter instance) {
    // A null instance is rejected with NullPointerException before setupListeners is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /** Proxies {@link LocusListPresenter#setupListeners()}. */
  public static void injectSetupListeners(LocusListPresenter instance) {
    instance.setupListeners();
  }
}
