/*
 * Supplies the EditRalisAdContract.EaDView held by EditRalisModule. Unlike the location factories,
 * get returns the same object on every call, namely the view the module was constructed with. A
 * module built with a null view makes every get throw a NullPointerException with the message
 * below.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditRalisModule_ProvidesRailsViewFactory
    implements Factory<EditRalisAdContract.EaDView> {
  private final EditRalisModule module;

  public EditRalisModule_ProvidesRailsViewFactory(EditRalisModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditRalisAdContract.EaDView get() {
    return Preconditions.checkNotNull(
        module.providesRailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditRalisAdContract.EaDView> create(EditRalisModule module) {
    return new EditRalisModule_ProvidesRailsViewFactory(module);
  }

  /** Proxies {@link EditRalisModule#providesRailsView()}. */
  public static EditRalisAdContract.EaDView proxyProvidesRailsView(EditRalisModule instance) {
    return instance.providesRailsView();
  }
}
