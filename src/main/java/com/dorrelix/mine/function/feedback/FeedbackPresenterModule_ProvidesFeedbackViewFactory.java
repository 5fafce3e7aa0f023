/*
 * Turns a FeedbackPresenterModule into a provider of its view, asking the module again on every
 * get.
 */
package com.dorrelix.mine.function.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackPresenterModule_ProvidesFeedbackViewFactory implements Factory<FeedbackContract.View> {
  private final FeedbackPresenterModule module;

  public FeedbackPresenterModule_ProvidesFeedbackViewFactory(FeedbackPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {  
    // If the module was built with a null view, every get throws a NullPointerException carrying
    // this message instead of passing null to the presenter.
    return Preconditions.checkNotNull(
        module.providesFeedbackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View> create(FeedbackPresenterModule module) {  
    return new FeedbackPresenterModule_ProvidesFeedbackViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get applies.
   */
  public static FeedbackContract.View proxyProvidesFeedbackView(FeedbackPresenterModule instance) {  
    return instance.providesFeedbackView();
  }
}
