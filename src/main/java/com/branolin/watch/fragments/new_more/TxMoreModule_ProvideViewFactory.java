/*
 * Adapts TxMoreModule.provideView() to the Factory interface. get() delegates to the module on
 * each call and throws NullPointerException on a null result; proxyProvideView makes the same call
 * unchecked.
 */
package com.branolin.watch.fragments.new_more;

import com.midezo.deviceinfo.base.mvp.IBaseView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link IBaseView} instances.
 */
public final class TxMoreModule_ProvideViewFactory implements Factory<IBaseView> {
  private final TxMoreModule module;

  public TxMoreModule_ProvideViewFactory(TxMoreModule module) {
    assert module != null;
    // The module is held for the factory's whole life; a null one is caught only when assertions
    // are enabled.
    this.module = module;
  }

  @Override
  public IBaseView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBaseView> create(TxMoreModule module) {
    return new TxMoreModule_ProvideViewFactory(module);
  }

  /** Proxies {@link TxMoreModule#provideView()}. */
  public static IBaseView proxyProvideView(TxMoreModule instance) {
    return instance.provideView();
  }
}
