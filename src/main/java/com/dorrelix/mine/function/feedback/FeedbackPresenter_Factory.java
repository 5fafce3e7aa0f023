/*
 * Creates a FeedbackPresenter on every get. It draws a view, a MineNetApi and a DataCache from its
 * providers, constructs the presenter, then runs the members injector so setupListener attaches it
 * to the view. The constructor must run first because setupListener uses the view field it sets.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;
  private final Provider<FeedbackContract.View> viewProvider;
  private final Provider<MineNetApi> mApiProvider;
  private final Provider<DataCache> mDataProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {  
    // Asserts only fire when the JVM has assertions enabled; with them off, a null view, API or
    // cache provider fails on its first get.
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
    assert mDataProvider != null;
    this.mDataProvider = mDataProvider;
  }

  @Override
  public FeedbackPresenter get() {  
    // No instance is kept, so repeated gets give separate presenters. Each one registers itself
    // with the view, and the last to run ends up as the view's presenter.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(viewProvider.get(), mApiProvider.get(), mDataProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {  
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, viewProvider, mApiProvider, mDataProvider);
  }
}
