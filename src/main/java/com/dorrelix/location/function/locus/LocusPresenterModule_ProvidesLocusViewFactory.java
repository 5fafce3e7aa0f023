/*
 * Exposes the module's view as an injectable LocusContract.View. get asks the module on each call
 * and throws NullPointerException with the quoted message if the module returns null.
 */
package com.dorrelix.location.function.locus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocusPresenterModule_ProvidesLocusViewFactory implements Factory<LocusContract.View> {
  private final LocusPresenterModule module;

  public LocusPresenterModule_ProvidesLocusViewFactory(LocusPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocusContract.View get() {
    return Preconditions.checkNotNull(
        module.providesLocusView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocusContract.View> create(LocusPresenterModule module) {
    return new LocusPresenterModule_ProvidesLocusViewFactory(module);
  }

  /** Proxies {@link LocusPresenterModule#providesLocusView()}. */
  public static LocusContract.View proxyProvidesLocusView(LocusPresenterModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.providesLocusView();
  }
}
