/*
 * Fills the activity's mFeedbackPresenter field from a presenter provider. Each injection asks the
 * provider again, which in this graph builds a new presenter and attaches it to the fragment view.
 */
package com.dorrelix.mine.function.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> mFeedbackPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mFeedbackPresenterProvider) {  
    assert mFeedbackPresenterProvider != null;
    this.mFeedbackPresenterProvider = mFeedbackPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> mFeedbackPresenterProvider) {  
      return new FeedbackActivity_MembersInjector(mFeedbackPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {  
    // Null is rejected up front with an injection-specific message, before the provider is asked
    // for anything.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.mFeedbackPresenter = mFeedbackPresenterProvider.get();
  }

  /**
   * Static form for callers holding their own provider; it skips the null check, so a null
   * activity fails on the field write.
   */
  public static void injectMFeedbackPresenter(
      FeedbackActivity instance, Provider<FeedbackPresenter> mFeedbackPresenterProvider) {  
    instance.mFeedbackPresenter = mFeedbackPresenterProvider.get();
  }
}
