/*
 * Runs LocusPresenter's injected method, setupListener, on an instance that is already built. A
 * null instance is rejected with NullPointerException before anything is called.
 */
package com.dorrelix.location.function.locus;

import dagger.MembersInjector;

public final class LocusPresenter_MembersInjector implements MembersInjector<LocusPresenter> {
  public LocusPresenter_MembersInjector() {}

  public static MembersInjector<LocusPresenter> create() {
    return new LocusPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(LocusPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  /** Proxies {@link LocusPresenter#setupListener()}. */
  public static void injectSetupListener(LocusPresenter instance) {
    // Calls setupListener without the null check that injectMembers applies.
    instance.setupListener();
  }
}
