package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_ProvidesDaoSessionFactory
    implements Factory<DaoSession> {
  private final DaoModule module;

  public DaoModule_ProvidesDaoSessionFactory(DaoModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public DaoSession get() {
    // A null session from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.providesDaoSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(DaoModule module) {
    return new DaoModule_ProvidesDaoSessionFactory(module);
  }

  /** Proxies {@link DaoModule#providesDaoSession()}. */
  public static DaoSession proxyProvidesDaoSession(DaoModule instance) {
    // Calls the module directly and skips the null check that get() applies.
    return instance.providesDaoSession();
  }
}
