/*
 * Builds SchoolGuardianPresenter for Dagger in two steps. It first constructs the presenter from
 * the view and model providers, then hands it to the members injector, which runs the @Inject
 * method setupListeners so the view receives its presenter. Each get yields a new presenter and
 * requests a fresh model.
 */
package com.dorrelix.location.function.school_guardian.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolGuardianPresenter_Factory implements Factory<SchoolGuardianPresenter> {
  private final MembersInjector<SchoolGuardianPresenter> schoolGuardianPresenterMembersInjector;

  private final Provider<SchoolGuardianContract.View> railsListViewProvider;

  private final Provider<SchoolGuardianModel> railsListModelProvider;

  public SchoolGuardianPresenter_Factory(
      MembersInjector<SchoolGuardianPresenter> schoolGuardianPresenterMembersInjector,
      Provider<SchoolGuardianContract.View> railsListViewProvider,
      Provider<SchoolGuardianModel> railsListModelProvider) {
    // A null argument is caught at these checks only when assertions are enabled.
    assert schoolGuardianPresenterMembersInjector != null;
    this.schoolGuardianPresenterMembersInjector = schoolGuardianPresenterMembersInjector;
    assert railsListViewProvider != null;
    this.railsListViewProvider = railsListViewProvider;
    assert railsListModelProvider != null;
    this.railsListModelProvider = railsListModelProvider;
  }

  @Override
  public SchoolGuardianPresenter get() {
    // Member injection has to follow construction because setupListeners uses the view stored by
    // the constructor. MembersInjectors.injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        schoolGuardianPresenterMembersInjector,
        new SchoolGuardianPresenter(railsListViewProvider.get(), railsListModelProvider.get()));
  }

  public static Factory<SchoolGuardianPresenter> create(
      MembersInjector<SchoolGuardianPresenter> schoolGuardianPresenterMembersInjector,
      Provider<SchoolGuardianContract.View> railsListViewProvider,
      Provider<SchoolGuardianModel> railsListModelProvider) {
    return new SchoolGuardianPresenter_Factory(
        schoolGuardianPresenterMembersInjector, railsListViewProvider, railsListModelProvider);
  }
}
