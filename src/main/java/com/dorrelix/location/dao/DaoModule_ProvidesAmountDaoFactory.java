package com.dorrelix.location.dao;

import com.dorrelix.location.dao.gen.AmountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_ProvidesAmountDaoFactory
    implements Factory<AmountDao> {
  private final DaoModule module;

  public DaoModule_ProvidesAmountDaoFactory(DaoModule module) {
    // The assert runs only when assertions are enabled. Otherwise a null module fails later, on
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AmountDao get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.providesAmountDao(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmountDao> create(DaoModule module) {
    return new DaoModule_ProvidesAmountDaoFactory(module);
  }

  /** Proxies {@link DaoModule#providesAmountDao()}. */
  public static AmountDao proxyProvidesAmountDao(DaoModule instance) {
    // Calls the module directly and skips the null check that get() applies.
    return instance.providesAmountDao();
  }
}
