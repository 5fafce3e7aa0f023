package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.base.mvp.IBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the view from ActivityModule for injection.
 */
public final class ActivityModule_ProvideViewFactory implements Factory<IBaseView> {
  private final ActivityModule module;

  public ActivityModule_ProvideViewFactory(ActivityModule module) {
    // Checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public IBaseView get() {
    // A null from the module becomes a NullPointerException with this message, not a null
    // injection.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point; each call creates a new factory around the module.
   */
  public static Factory<IBaseView> create(ActivityModule module) {
    return new ActivityModule_ProvideViewFactory(module);
  }
}
