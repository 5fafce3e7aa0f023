/*
 * Builds a QuestionListPresenter from three providers: the view, the network API and the data
 * cache.
 */
package com.dorrelix.mine.function.question_list;

import com.dorrelix.mine.retrofit.MineNetApi;
import com.lk.baselibrary.DataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionListPresenter_Factory implements Factory<QuestionListPresenter> {
  private final Provider<QuestionListContract.IView> mViewProvider;

  private final Provider<MineNetApi> mApiProvider;

  private final Provider<DataCache> mDataProvider;

  public QuestionListPresenter_Factory(
      Provider<QuestionListContract.IView> mViewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    // The null checks are assertions, so they only run when assertions are enabled; otherwise a
    // null provider fails only when get() is called.
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
    assert mDataProvider != null;
    this.mDataProvider = mDataProvider;
  }

  @Override
  public QuestionListPresenter get() {
    // Asks each provider for its value and constructs a new presenter every time, caching nothing.
    return new QuestionListPresenter(
        mViewProvider.get(), mApiProvider.get(), mDataProvider.get());
  }

  public static Factory<QuestionListPresenter> create(
      Provider<QuestionListContract.IView> mViewProvider,
      Provider<MineNetApi> mApiProvider,
      Provider<DataCache> mDataProvider) {
    // Creates a new factory on every call; DaggerQuestionListComponent calls it once in
    // initialize.
    return new QuestionListPresenter_Factory(mViewProvider, mApiProvider, mDataProvider);
  }
}
