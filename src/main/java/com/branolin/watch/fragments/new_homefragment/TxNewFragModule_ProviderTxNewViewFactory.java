/*
 * Supplies the TxNewFragView for injection by asking the stored TxNewFragModule for it on each get
 * call and rejecting a null result; create wraps the constructor, and the proxy method calls the
 * module directly.
 */
package com.branolin.watch.fragments.new_homefragment;

import com.branolin.watch.fragments.new_homefragment.TxNewHomeFragContract.TxNewFragView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TxNewFragModule_ProviderTxNewViewFactory implements Factory<TxNewFragView> {
  private final TxNewFragModule module;

  public TxNewFragModule_ProviderTxNewViewFactory(TxNewFragModule module) {
    // This assert runs only when Java assertions are enabled; otherwise a null module is stored
    // and fails later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public TxNewFragView get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if
    // providerTxNewView returns null.
    return Preconditions.checkNotNull(
        module.providerTxNewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TxNewFragView> create(TxNewFragModule module) {
    return new TxNewFragModule_ProviderTxNewViewFactory(module);
  }

  /** Proxies {@link TxNewFragModule#providerTxNewView()}. */
  public static TxNewFragView proxyProviderTxNewView(TxNewFragModule instance) {
    // Unlike get, this passes a null result through without a check.
    return instance.providerTxNewView();
  }
}
