/*
 * Completes DevicesPresenter setup after construction by calling its setupListener, which
 * registers the presenter with its view.
 */
package com.dorrelix.mine.function.device;

import dagger.MembersInjector;

public final class DevicesPresenter_MembersInjector implements MembersInjector<DevicesPresenter> {

  public static MembersInjector<DevicesPresenter> create() {  
    return new DevicesPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(DevicesPresenter instance) {  
    // Null is rejected before the call, so the failure names injection rather than surfacing
    // inside setupListener.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.setupListener();
  }

  /** Injects the members of the {@link DevicesPresenter} instance. */
  public static void injectSetupListener(DevicesPresenter instance) {  
    // Same call as injectMembers, but with no null check.
    instance.setupListener();
  }
}
