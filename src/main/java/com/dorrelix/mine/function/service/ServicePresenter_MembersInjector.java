/*
 * Runs ServicePresenter's injected method setupListener, which registers the presenter with its
 * view; the instance method throws NullPointerException on null, while the static
 * injectSetupListener skips that check.
 */
package com.dorrelix.mine.function.service;

import dagger.MembersInjector;

public final class ServicePresenter_MembersInjector implements MembersInjector<ServicePresenter> {
  public ServicePresenter_MembersInjector() {}

  public static MembersInjector<ServicePresenter> create() {
    return new ServicePresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ServicePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static void injectSetupListener(ServicePresenter instance) {
    instance.setupListener();
  }
}
