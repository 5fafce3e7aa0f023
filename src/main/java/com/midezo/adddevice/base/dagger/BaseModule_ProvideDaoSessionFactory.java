/*
 * Builds the DaoSession binding for Dagger: each get() fetches a GreenDaoManager from its provider
 * and passes it to BaseModule.provideDaoSession, refusing a null result.
 */
package com.midezo.adddevice.base.dagger;

import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final BaseModule module;
  private final Provider<GreenDaoManager> managerProvider;

  public BaseModule_ProvideDaoSessionFactory(
      BaseModule module, Provider<GreenDaoManager> managerProvider) {
    // These asserts run only with assertions enabled, so a null argument otherwise shows up at the
    // first get().
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public DaoSession get() {
    // The manager provider is queried on every call, so any scoping comes from that provider, not
    // from this factory.
    return Preconditions.checkNotNull(
        module.provideDaoSession(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(
      BaseModule module, Provider<GreenDaoManager> managerProvider) {
    return new BaseModule_ProvideDaoSessionFactory(module, managerProvider);
  }
}
