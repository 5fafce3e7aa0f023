/*
 * Sets SimActivity's presenter field from a provider; the component creates one of these and calls
 * injectMembers for each activity it injects.
 */
package com.dorrelix.mine.function.sim;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimActivity_MembersInjector implements MembersInjector<SimActivity> {
  private final Provider<SimPresenter> mSimPresenterProvider;

  public SimActivity_MembersInjector(Provider<SimPresenter> mSimPresenterProvider) {
    assert mSimPresenterProvider != null;
    this.mSimPresenterProvider = mSimPresenterProvider;
  }

  public static MembersInjector<SimActivity> create(
      Provider<SimPresenter> mSimPresenterProvider) {
    return new SimActivity_MembersInjector(mSimPresenterProvider);
  }

  @Override
  public void injectMembers(SimActivity instance) {
    // A null activity fails with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSimPresenter = mSimPresenterProvider.get();
  }

  /**
   * Static form for callers holding an activity and a provider but no injector; it does no null
   * check.
   */
  public static void injectMSimPresenter(
      SimActivity instance, Provider<SimPresenter> mSimPresenterProvider) {
    instance.mSimPresenter = mSimPresenterProvider.get();
  }
}
