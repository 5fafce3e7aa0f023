/*
 * Wraps QuestionListModule.providesQuestionListView as a Factory that the component can pass to
 * the presenter factory.
 */
package com.dorrelix.mine.function.question_list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionListModule_ProvidesQuestionListViewFactory
    implements Factory<QuestionListContract.IView> {
  private final QuestionListModule module;

  public QuestionListModule_ProvidesQuestionListViewFactory(QuestionListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public QuestionListContract.IView get() {
    // Calls the module on every get() and throws if it returns null.
    return Preconditions.checkNotNull(
        module.providesQuestionListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QuestionListContract.IView> create(QuestionListModule module) {
    return new QuestionListModule_ProvidesQuestionListViewFactory(module);
  }

  /** Proxies {@link QuestionListModule#providesQuestionListView()}. */
  public static QuestionListContract.IView proxyProvidesQuestionListView(
      QuestionListModule instance) {
    // Calls the module directly, without the null check that get() performs.
    return instance.providesQuestionListView();
  }
}
