/*
 * Sets LocusActivity's presenter field from a provider; injectMembers rejects a null activity,
 * while the static helper performs the same assignment with no null check.
 */
package com.dorrelix.location.function.locus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocusActivity_MembersInjector implements MembersInjector<LocusActivity> {
  private final Provider<LocusPresenter> mLocusPresenterProvider;

  public LocusActivity_MembersInjector(Provider<LocusPresenter> mLocusPresenterProvider) {  
    assert mLocusPresenterProvider != null;
    this.mLocusPresenterProvider = mLocusPresenterProvider;
  }

  @Override
  public void injectMembers(LocusActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Pulls from the provider on every call, so injecting the same activity twice replaces the
    // field with whatever the provider returns the second time.
    instance.mLocusPresenter = mLocusPresenterProvider.get();
  }

  public static MembersInjector<LocusActivity> create(Provider<LocusPresenter> mLocusPresenterProvider) {  
    return new LocusActivity_MembersInjector(mLocusPresenterProvider);
  }

  public static void injectMLocusPresenter(LocusActivity instance, Provider<LocusPresenter> mLocusPresenterProvider) {  
    instance.mLocusPresenter = mLocusPresenterProvider.get();
  }
}
