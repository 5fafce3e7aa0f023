/*
 * Hands the application out of AppModule. get() turns a null result into a NullPointerException,
 * because the binding is not marked nullable.
 */
package com.lk.baselibrary.dagger;

import com.lk.baselibrary.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MyApplication get() {
    return Preconditions.checkNotNull(module.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyApplication> create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  /** Proxies {@link AppModule#providesApplication()}. */
  public static MyApplication proxyProvidesApplication(AppModule instance) {
    // Unlike get(), no null check is applied here.
    return instance.providesApplication();
  }
}
