/*
 * Dagger member injector that sets FollowFragment.mPresenter from a Provider when the component
 * injects the fragment in onCreate.
 */
package com.dorrelix.mine.function.msg.follow;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowFragment_MembersInjector implements MembersInjector<FollowFragment> {
  private final Provider<FollowPresenter> mPresenterProvider;

  public FollowFragment_MembersInjector(Provider<FollowPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FollowFragment> create(Provider<FollowPresenter> mPresenterProvider) {
    return new FollowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FollowFragment instance) {
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static per-field form; it skips the null check and calls get() on every use.
   */
  public static void injectMPresenter(FollowFragment instance, Provider<FollowPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
