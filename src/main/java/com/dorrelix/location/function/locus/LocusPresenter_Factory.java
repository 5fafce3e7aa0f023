/*
 * Creates LocusPresenter for injection. get resolves the view and the model from their providers
 * and constructs the presenter. It then runs the members injector on the new presenter, which is
 * where setupListener is called. Each call yields a new presenter.
 */
package com.dorrelix.location.function.locus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocusPresenter_Factory implements Factory<LocusPresenter> {
  private final MembersInjector<LocusPresenter> locusPresenterMembersInjector;

  private final Provider<LocusContract.View> locusViewProvider;

  private final Provider<LocusModel> locusModelProvider;

  public LocusPresenter_Factory(
      MembersInjector<LocusPresenter> locusPresenterMembersInjector,
      Provider<LocusContract.View> locusViewProvider,
      Provider<LocusModel> locusModelProvider) {
    assert locusPresenterMembersInjector != null;
    this.locusPresenterMembersInjector = locusPresenterMembersInjector;
    assert locusViewProvider != null;
    this.locusViewProvider = locusViewProvider;
    assert locusModelProvider != null;
    this.locusModelProvider = locusModelProvider;
  }

  @Override
  public LocusPresenter get() {
    // Injection must follow construction, because setupListener hands the presenter to the view;
    // injectMembers returns the same instance once that is done.
    return MembersInjectors.injectMembers(
        locusPresenterMembersInjector, new LocusPresenter(locusViewProvider.get(), locusModelProvider.get()));
  }

  public static Factory<LocusPresenter> create(
      MembersInjector<LocusPresenter> locusPresenterMembersInjector,
      Provider<LocusContract.View> locusViewProvider,
      Provider<LocusModel> locusModelProvider) {
    return new LocusPresenter_Factory(
        locusPresenterMembersInjector, locusViewProvider, locusModelProvider);
  }
}
