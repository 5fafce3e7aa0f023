/*
 * Supplies AMapLocationClientOption objects through the EditRalisModule it holds. get delegates to
 * providesAMapLocationClientOption on each call, so each caller receives a new option object. It
 * throws with the given message if the module returns null. create builds the factory, and the
 * static proxy calls the module method without the null check.
 */
package com.dorrelix.location.function.school_guardian.edit_watch_address;

import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditRalisModule_ProvidesAMapLocationClientOptionFactory
    implements Factory<AMapLocationClientOption> {
  private final EditRalisModule module;

  public EditRalisModule_ProvidesAMapLocationClientOptionFactory(EditRalisModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AMapLocationClientOption get() {
    return Preconditions.checkNotNull(
        module.providesAMapLocationClientOption(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapLocationClientOption> create(EditRalisModule module) {
    return new EditRalisModule_ProvidesAMapLocationClientOptionFactory(module);
  }

  /** Proxies {@link EditRalisModule#providesAMapLocationClientOption()}. */
  public static AMapLocationClientOption proxyProvidesAMapLocationClientOption(
      EditRalisModule instance) {
    return instance.providesAMapLocationClientOption();
  }
}
