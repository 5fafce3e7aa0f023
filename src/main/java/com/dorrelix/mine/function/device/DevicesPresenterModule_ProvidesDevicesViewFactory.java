/*
 * Wraps a DevicesPresenterModule as a provider of its view, asking the module again on every get.
 */
package com.dorrelix.mine.function.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicesPresenterModule_ProvidesDevicesViewFactory implements Factory<DevicesContract.View> {
  private final DevicesPresenterModule module;

  public DevicesPresenterModule_ProvidesDevicesViewFactory(DevicesPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DevicesContract.View get() {  
    // The view comes from the module's constructor argument, so a module built with a null view
    // makes every get throw a NullPointerException with this message instead of handing null on.
    return Preconditions.checkNotNull(
        module.providesDevicesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevicesContract.View> create(DevicesPresenterModule module) {  
    return new DevicesPresenterModule_ProvidesDevicesViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static DevicesContract.View proxyProvidesDevicesView(DevicesPresenterModule instance) {  
    return instance.providesDevicesView();
  }
}
