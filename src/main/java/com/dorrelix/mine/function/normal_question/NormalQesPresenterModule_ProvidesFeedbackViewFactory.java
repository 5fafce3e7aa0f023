/*
 * Supplies the presenter's view by calling the module's providesFeedbackView on every get.
 */
package com.dorrelix.mine.function.normal_question;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NormalQesPresenterModule_ProvidesFeedbackViewFactory
    implements Factory<NormalQContract.IView> {
  private final NormalQesPresenterModule module;

  public NormalQesPresenterModule_ProvidesFeedbackViewFactory(NormalQesPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NormalQContract.IView get() {
    // A null from the module becomes an immediate NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NormalQContract.IView> create(NormalQesPresenterModule module) {
    return new NormalQesPresenterModule_ProvidesFeedbackViewFactory(module);
  }

  /** Proxies {@link NormalQesPresenterModule#providesFeedbackView()}. */
  public static NormalQContract.IView proxyProvidesFeedbackView(NormalQesPresenterModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.providesFeedbackView();
  }
}
