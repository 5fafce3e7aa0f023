/*
 * Sets the fragment's mApi field from a MineNetApi provider, asking the provider once per
 * injection.
 */
package com.dorrelix.mine.function.feedback;

import com.dorrelix.mine.retrofit.MineNetApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<MineNetApi> mApiProvider;

  public FeedbackFragment_MembersInjector(Provider<MineNetApi> mApiProvider) {  
    assert mApiProvider != null;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<MineNetApi> mApiProvider) {  
      return new FeedbackFragment_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {  
    // Null is rejected with an injection-specific message before the provider is called.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.mApi = mApiProvider.get();
  }

  /**
   * Static form taking its own provider; it has no null check, so a null fragment fails on the
   * field write.
   */
  public static void injectMApi(FeedbackFragment instance, Provider<MineNetApi> mApiProvider) {  
    instance.mApi = mApiProvider.get();
  }
}
