package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.LocusDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_ProvidesLocusDaoFactory
    implements Factory<LocusDao> {
  private final DaoModule module;

  public DaoModule_ProvidesLocusDaoFactory(DaoModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LocusDao get() {
    // A null DAO from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.providesLocusDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocusDao> create(DaoModule module) {
    return new DaoModule_ProvidesLocusDaoFactory(module);
  }

  /** Proxies {@link DaoModule#providesLocusDao()}. */
  public static LocusDao proxyProvidesLocusDao(DaoModule instance) {
    // Calls the module directly and skips the null check in get().
    return instance.providesLocusDao();
  }
}
