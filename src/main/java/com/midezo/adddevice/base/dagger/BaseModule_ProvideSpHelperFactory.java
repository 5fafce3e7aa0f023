/*
 * Dagger factory for SpHelper: each get() pulls the MyApplication from its provider and passes it
 * to BaseModule.provideSpHelper.
 */
package com.midezo.adddevice.base.dagger;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideSpHelperFactory implements Factory<SpHelper> {
  private final BaseModule module;
  private final Provider<MyApplication> contextProvider;

  public BaseModule_ProvideSpHelperFactory(
      BaseModule module, Provider<MyApplication> contextProvider) {
    // Both asserts are skipped unless assertions are enabled, so null arguments are not caught
    // here in normal runs.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpHelper get() {
    // Rejects a null SpHelper with a NullPointerException instead of injecting it.
    return Preconditions.checkNotNull(
        module.provideSpHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(
      BaseModule module, Provider<MyApplication> contextProvider) {
    return new BaseModule_ProvideSpHelperFactory(module, contextProvider);
  }
}
