/*
 * Dagger members injector for SchoolGuardianPresenter. The presenter has no fields to fill, so
 * injection only calls its setupListeners method once the presenter already exists.
 */
package com.dorrelix.location.function.school_guardian.list;

import dagger.MembersInjector;

public final class SchoolGuardianPresenter_MembersInjector implements MembersInjector<SchoolGuardianPresenter> {
  public SchoolGuardianPresenter_MembersInjector() {}

  public static MembersInjector<SchoolGuardianPresenter> create() {
    return new SchoolGuardianPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SchoolGuardianPresenter instance) {
    // A null instance fails at once with a clear message instead of inside setupListeners.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /** Proxies {@link SchoolGuardianPresenter#setupListeners()}. */
  public static void injectSetupListeners(SchoolGuardianPresenter instance) {
    instance.setupListeners();
  }
}
