/*
 * Adapts providesAMapLocationClientOption to Dagger's Factory interface, letting graph code ask
 * for an option object whenever needed; get rejects a null result, whereas the static proxy
 * forwards to the module with no check.
 */
package com.dorrelix.location.function.location;

import com.amap.api.location.AMapLocationClientOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPresenterModule_ProvidesAMapLocationClientOptionFactory implements Factory<AMapLocationClientOption> {
  private final LocationPresenterModule module;

  public LocationPresenterModule_ProvidesAMapLocationClientOptionFactory(LocationPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AMapLocationClientOption get() {  
    // Every call builds a separate option object through the module, so changes made to one
    // injected option are not seen by another; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesAMapLocationClientOption(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapLocationClientOption> create(LocationPresenterModule module) {  
    return new LocationPresenterModule_ProvidesAMapLocationClientOptionFactory(module);
  }

  /**
   * Proxies {@link com.dorrelix.location.function.location.LocationPresenterModule#providesAMapLocationClientOption()}.
   */
  public static AMapLocationClientOption proxyProvidesAMapLocationClientOption(LocationPresenterModule instance) {  
    return instance.providesAMapLocationClientOption();
  }
}
