/*
 * Creates a new SimPresenter on each get: it pulls the view from the view provider, calls the
 * constructor, then runs member injection so setupListener registers the presenter with its view
 * before the instance is returned.
 */
package com.dorrelix.mine.function.sim;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SimPresenter_Factory implements Factory<SimPresenter> {
  private final MembersInjector<SimPresenter> simPresenterMembersInjector;

  private final Provider<SimContract.View> viewProvider;

  public SimPresenter_Factory(
      MembersInjector<SimPresenter> simPresenterMembersInjector,
      Provider<SimContract.View> viewProvider) {
    assert simPresenterMembersInjector != null;
    this.simPresenterMembersInjector = simPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * injectMembers returns the same instance after injecting it, so callers never receive a
   * presenter that has not yet registered with its view.
   */
  @Override
  public SimPresenter get() {
    return MembersInjectors.injectMembers(
        simPresenterMembersInjector, new SimPresenter(viewProvider.get()));
  }

  public static Factory<SimPresenter> create(
      MembersInjector<SimPresenter> simPresenterMembersInjector,
      Provider<SimContract.View> viewProvider) {
    return new SimPresenter_Factory(simPresenterMembersInjector, viewProvider);
  }
}
