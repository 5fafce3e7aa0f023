/*
 * Dagger member injector that fills EditRalisActivity.mRailsPresenter from a Provider.
 */
package com.dorrelix.location.function.rails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditRalisActivity_MembersInjector implements MembersInjector<EditRalisActivity> {
  private final Provider<RailsPresenter> mRailsPresenterProvider;

  public EditRalisActivity_MembersInjector(Provider<RailsPresenter> mRailsPresenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException at injection.
    assert mRailsPresenterProvider != null;
    this.mRailsPresenterProvider = mRailsPresenterProvider;
  }

  public static MembersInjector<EditRalisActivity> create(
      Provider<RailsPresenter> mRailsPresenterProvider) {
    return new EditRalisActivity_MembersInjector(mRailsPresenterProvider);
  }

  @Override
  public void injectMembers(EditRalisActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether that yields a new presenter depends on the
    // provider.
    instance.mRailsPresenter = mRailsPresenterProvider.get();
  }

  public static void injectMRailsPresenter(
      EditRalisActivity instance, Provider<RailsPresenter> mRailsPresenterProvider) {
    // Unlike injectMembers, this does not check instance for null.
    instance.mRailsPresenter = mRailsPresenterProvider.get();
  }
}
