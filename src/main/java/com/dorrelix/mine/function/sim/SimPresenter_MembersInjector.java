/*
 * Performs SimPresenter's method injection, which is a single call to setupListener; a null
 * instance fails with a NullPointerException before that call.
 */
package com.dorrelix.mine.function.sim;

import dagger.MembersInjector;

public final class SimPresenter_MembersInjector implements MembersInjector<SimPresenter> {
  public static MembersInjector<SimPresenter> create() {
    return new SimPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SimPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static void injectSetupListener(SimPresenter instance) {
    instance.setupListener();
  }
}
