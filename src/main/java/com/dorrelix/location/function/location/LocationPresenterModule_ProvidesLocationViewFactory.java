/*
 * Exposes the view held by LocationPresenterModule as a Dagger Factory; get rejects null, while
 * the static proxy returns the module's view without checking it.
 */
package com.dorrelix.location.function.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPresenterModule_ProvidesLocationViewFactory implements Factory<LocationContract.View> {
  private final LocationPresenterModule module;

  public LocationPresenterModule_ProvidesLocationViewFactory(LocationPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationContract.View get() {  
    // Returns the same view object the module was constructed with on every call, and fails here
    // if that module was built with a null view.
    return Preconditions.checkNotNull(
        module.providesLocationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationContract.View> create(LocationPresenterModule module) {  
    return new LocationPresenterModule_ProvidesLocationViewFactory(module);
  }

  /**
   * Proxies {@link com.dorrelix.location.function.location.LocationPresenterModule#providesLocationView()}.
   */
  public static LocationContract.View proxyProvidesLocationView(LocationPresenterModule instance) {  
    return instance.providesLocationView();
  }
}
