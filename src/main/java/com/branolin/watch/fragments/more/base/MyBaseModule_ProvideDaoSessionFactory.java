/*
 * Turns MyBaseModule.provideDaoSession into a provider. Each get() takes a GreenDaoManager from
 * its provider, hands it to the module, and returns the session. A null session is rejected with a
 * NullPointerException that carries the message shown.
 */
package com.branolin.watch.fragments.more.base;

import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyBaseModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final MyBaseModule module;

  private final Provider<GreenDaoManager> managerProvider;

  public MyBaseModule_ProvideDaoSessionFactory(
      MyBaseModule module, Provider<GreenDaoManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public DaoSession get() {
    // checkNotNull throws when the module returns null, so a caller of get() never receives a null
    // DaoSession.
    return Preconditions.checkNotNull(
        module.provideDaoSession(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(
      MyBaseModule module, Provider<GreenDaoManager> managerProvider) {
    return new MyBaseModule_ProvideDaoSessionFactory(module, managerProvider);
  }
}
