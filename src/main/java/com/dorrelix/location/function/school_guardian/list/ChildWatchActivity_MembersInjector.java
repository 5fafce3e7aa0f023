/*
 * Fills the presenter field of ChildWatchActivity from a Provider, asking the provider on each
 * injectMembers call. A null target is rejected with NullPointerException straight away.
 */
package com.dorrelix.location.function.school_guardian.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildWatchActivity_MembersInjector implements MembersInjector<ChildWatchActivity>{
  private final Provider<SchoolGuardianPresenter> schoolGuardianPresenterProvider;

  public ChildWatchActivity_MembersInjector(Provider<SchoolGuardianPresenter> schoolGuardianPresenterProvider) {  
    assert schoolGuardianPresenterProvider != null;
    this.schoolGuardianPresenterProvider = schoolGuardianPresenterProvider;
  }

  public static MembersInjector<ChildWatchActivity> create(Provider<SchoolGuardianPresenter> schoolGuardianPresenterProvider) {  
      return new ChildWatchActivity_MembersInjector(schoolGuardianPresenterProvider);
  }

  @Override
  public void injectMembers(ChildWatchActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the activity's package-private field directly, which is why this class lives in the
    // same package.
    instance.schoolGuardianPresenter = schoolGuardianPresenterProvider.get();
  }

  /**
   * Static variant that skips the null check and takes the provider as an argument.
   */
  public static void injectSchoolGuardianPresenter(ChildWatchActivity instance, Provider<SchoolGuardianPresenter> schoolGuardianPresenterProvider) {  
    instance.schoolGuardianPresenter = schoolGuardianPresenterProvider.get();
  }
}
