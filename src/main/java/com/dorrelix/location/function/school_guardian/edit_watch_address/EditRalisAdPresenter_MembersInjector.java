/*
 * Runs EditRalisAdPresenter's setupListeners as its only member-injection step. create returns a
 * new injector, and the static proxy calls that same method directly.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import dagger.MembersInjector;

public final class EditRalisAdPresenter_MembersInjector implements MembersInjector<EditRalisAdPresenter> {
  public EditRalisAdPresenter_MembersInjector() {}

  public static MembersInjector<EditRalisAdPresenter> create() {
    return new EditRalisAdPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(EditRalisAdPresenter instance) {
    // A null instance is rejected with NullPointerException before setupListeners is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }

  /** Proxies {@link EditRalisAdPresenter#setupListeners()}. */
  public static void injectSetupListeners(EditRalisAdPresenter instance) {
    instance.setupListeners();
  }
}
