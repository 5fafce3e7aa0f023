/*
 * Dagger factory that calls BaseModule.provideSpHelper on every get without caching the result
 * itself; a null return throws NullPointerException, and the assert is skipped unless assertions
 * are enabled.
 */
package com.midezo.deviceinfo.base.dagger;

import com.midezo.deviceinfo.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseModule_ProvideSpHelperFactory implements Factory<SpHelper> {
  private final BaseModule module;

  public BaseModule_ProvideSpHelperFactory(BaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpHelper get() {
    return Preconditions.checkNotNull(
        module.provideSpHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(BaseModule module) {
    return new BaseModule_ProvideSpHelperFactory(module);
  }
}
