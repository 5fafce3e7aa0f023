/*
 * Fills RailsListActivity's presenter field from a provider. injectMembers rejects a null activity
 * with NullPointerException and then assigns the result of one get call. The static
 * injectMRailsListPresenter makes the same assignment without the null check.
 */
package com.dorrelix.location.function.railslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RailsListActivity_MembersInjector implements MembersInjector<RailsListActivity> {
  private final Provider<RailsListPresenter> mRailsListPresenterProvider;

  /**
   * The assert guards against a null provider only when JVM assertions are enabled.
   */
  public RailsListActivity_MembersInjector(Provider<RailsListPresenter> mRailsListPresenterProvider) {
    assert mRailsListPresenterProvider != null;
    this.mRailsListPresenterProvider = mRailsListPresenterProvider;
  }

  public static MembersInjector<RailsListActivity> create(Provider<RailsListPresenter> mRailsListPresenterProvider) {
    return new RailsListActivity_MembersInjector(mRailsListPresenterProvider);
  }

  @Override
  public void injectMembers(RailsListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRailsListPresenter = mRailsListPresenterProvider.get();
  }

  public static void injectMRailsListPresenter(RailsListActivity instance, Provider<RailsListPresenter> mRailsListPresenterProvider) {
    instance.mRailsListPresenter = mRailsListPresenterProvider.get();
  }
}
