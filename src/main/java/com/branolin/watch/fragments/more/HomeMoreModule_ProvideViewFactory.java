/*
 * Adapts HomeMoreModule.provideView() to the Factory interface. get() asks the module again on
 * every call and caches nothing. proxyProvideView makes the same call without the null check that
 * get() adds.
 */
package com.branolin.watch.fragments.more;

import com.midezo.deviceinfo.base.mvp.IBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link IBaseView} instances.
 */
public final class HomeMoreModule_ProvideViewFactory implements Factory<IBaseView> {
  private final HomeMoreModule module;

  public HomeMoreModule_ProvideViewFactory(HomeMoreModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IBaseView get() {
    // A null view from the module is turned into a NullPointerException here rather than being
    // passed on to the code being injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBaseView> create(HomeMoreModule module) {
    return new HomeMoreModule_ProvideViewFactory(module);
  }

  /** Proxies {@link HomeMoreModule#provideView()}. */
  public static IBaseView proxyProvideView(HomeMoreModule instance) {
    return instance.provideView();
  }
}
