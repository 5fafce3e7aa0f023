/*
 * Turns MyBaseModule.provideSpHelper into a provider. Each get() calls the module, which
 * initialises SpHelper and then returns its instance; a null result fails with
 * NullPointerException.
 */
package com.branolin.watch.fragments.more.base;

import com.midezo.deviceinfo.utils.SpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBaseModule_ProvideSpHelperFactory implements Factory<SpHelper> {
  private final MyBaseModule module;

  public MyBaseModule_ProvideSpHelperFactory(MyBaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpHelper get() {
    return Preconditions.checkNotNull(
        module.provideSpHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpHelper> create(MyBaseModule module) {
    return new MyBaseModule_ProvideSpHelperFactory(module);
  }
}
