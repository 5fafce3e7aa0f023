/*
 * Dagger factory for the DaoSession: each get asks managerProvider for a GreenDaoManager and
 * passes it to BaseModule.provideDaoSession, so the provider's own scoping decides whether the
 * manager is shared. A null session throws NullPointerException; the asserts run only when
 * assertions are enabled.
 */
package com.midezo.deviceinfo.base.dagger;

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
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public DaoSession get() {
    return Preconditions.checkNotNull(
        module.provideDaoSession(managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(
      BaseModule module, Provider<GreenDaoManager> managerProvider) {
    return new BaseModule_ProvideDaoSessionFactory(module, managerProvider);
  }
}
