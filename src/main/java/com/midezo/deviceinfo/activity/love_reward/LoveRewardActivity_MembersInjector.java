/*
 * Injects only the presenter into LoveRewardActivity, via the base activity's static helper, after
 * checking that the target is not null.
 */
package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoveRewardActivity_MembersInjector implements MembersInjector<LoveRewardActivity> {
  private final Provider<LoveRewardPresenter> mPresenterProvider;

  public LoveRewardActivity_MembersInjector(Provider<LoveRewardPresenter> mPresenterProvider) {
    // The assert only runs with assertions enabled, so a null provider otherwise fails at
    // injection time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoveRewardActivity> create(
      Provider<LoveRewardPresenter> mPresenterProvider) {
    return new LoveRewardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoveRewardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
