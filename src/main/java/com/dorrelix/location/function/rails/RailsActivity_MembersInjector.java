/*
 * Dagger member injector that assigns RailsActivity.mRailsPresenter from a Provider.
 */
package com.dorrelix.location.function.rails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RailsActivity_MembersInjector implements MembersInjector<RailsActivity> {
  private final Provider<RailsPresenter> mRailsPresenterProvider;

  public RailsActivity_MembersInjector(Provider<RailsPresenter> mRailsPresenterProvider) {
    // Only checked when assertions are enabled.
    assert mRailsPresenterProvider != null;
    this.mRailsPresenterProvider = mRailsPresenterProvider;
  }

  public static MembersInjector<RailsActivity> create(
      Provider<RailsPresenter> mRailsPresenterProvider) {
    return new RailsActivity_MembersInjector(mRailsPresenterProvider);
  }

  @Override
  public void injectMembers(RailsActivity instance) {
    // A null activity fails fast with an explicit message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRailsPresenter = mRailsPresenterProvider.get();
  }

  public static void injectMRailsPresenter(
      RailsActivity instance, Provider<RailsPresenter> mRailsPresenterProvider) {
    // Static form for injecting into a given instance, without the null check of injectMembers.
    instance.mRailsPresenter = mRailsPresenterProvider.get();
  }
}
