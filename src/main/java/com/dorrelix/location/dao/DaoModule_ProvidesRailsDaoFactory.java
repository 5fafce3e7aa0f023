package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.RailsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_ProvidesRailsDaoFactory
    implements Factory<RailsDao> {
  private final DaoModule module;

  public DaoModule_ProvidesRailsDaoFactory(DaoModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module fails on the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RailsDao get() {
    // A null DAO from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.providesRailsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RailsDao> create(DaoModule module) {
    return new DaoModule_ProvidesRailsDaoFactory(module);
  }

  /** Proxies {@link DaoModule#providesRailsDao()}. */
  public static RailsDao proxyProvidesRailsDao(DaoModule instance) {
    // Calls the module directly and skips the null check in get().
    return instance.providesRailsDao();
  }
}
