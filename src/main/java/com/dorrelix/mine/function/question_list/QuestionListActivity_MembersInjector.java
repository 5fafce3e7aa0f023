/*
 * Puts a presenter into QuestionListActivity's injected field, taking it from the provider it is
 * built with.
 */
package com.dorrelix.mine.function.question_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionListActivity_MembersInjector
    implements MembersInjector<QuestionListActivity> {
  private final Provider<QuestionListPresenter> questionListPresenterProvider;

  public QuestionListActivity_MembersInjector(
      Provider<QuestionListPresenter> questionListPresenterProvider) {
    assert questionListPresenterProvider != null;
    this.questionListPresenterProvider = questionListPresenterProvider;
  }

  public static MembersInjector<QuestionListActivity> create(
      Provider<QuestionListPresenter> questionListPresenterProvider) {
    return new QuestionListActivity_MembersInjector(questionListPresenterProvider);
  }

  @Override
  public void injectMembers(QuestionListActivity instance) {
    // Rejects a null activity with a NullPointerException before touching its field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider for a presenter on every call; with QuestionListPresenter_Factory that
    // means a new presenter each time.
    instance.questionListPresenter = questionListPresenterProvider.get();
  }

  /**
   * Sets the field from the given provider without checking the instance for null first.
   */
  public static void injectQuestionListPresenter(
      QuestionListActivity instance,
      Provider<QuestionListPresenter> questionListPresenterProvider) {
    instance.questionListPresenter = questionListPresenterProvider.get();
  }
}
