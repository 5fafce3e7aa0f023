/*
 * Dagger factory that yields the GreenDaoManager from its AppModule. get() asks the module again
 * on each call and rejects a null result, create() is the static way to build the factory, and the
 * proxy calls the module method with no null check.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetGreenDaoManagerFactory implements Factory<GreenDaoManager> {
  private final AppModule module;

  public AppModule_GetGreenDaoManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GreenDaoManager get() {
    return Preconditions.checkNotNull(module.getGreenDaoManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GreenDaoManager> create(AppModule module) {
    return new AppModule_GetGreenDaoManagerFactory(module);
  }

  /** Proxies {@link AppModule#getGreenDaoManager()}. */
  public static GreenDaoManager proxyGetGreenDaoManager(AppModule instance) {
    return instance.getGreenDaoManager();
  }
}
