/*
 * Builds one ServicePresenter per get call: it pulls a view from the view provider, constructs the
 * presenter with it, then runs the members injector, whose only step here is setupListener.
 */
package com.dorrelix.mine.function.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private final MembersInjector<ServicePresenter> servicePresenterMembersInjector;

  private final Provider<ServiceContract.View> viewProvider;

  public ServicePresenter_Factory(
      MembersInjector<ServicePresenter> servicePresenterMembersInjector,
      Provider<ServiceContract.View> viewProvider) {
    assert servicePresenterMembersInjector != null;
    this.servicePresenterMembersInjector = servicePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ServicePresenter get() {
    // Injection runs after construction because setupListener dereferences mView, which only the
    // constructor assigns.
    return MembersInjectors.injectMembers(
        servicePresenterMembersInjector, new ServicePresenter(viewProvider.get()));
  }

  public static Factory<ServicePresenter> create(
      MembersInjector<ServicePresenter> servicePresenterMembersInjector,
      Provider<ServiceContract.View> viewProvider) {
    return new ServicePresenter_Factory(servicePresenterMembersInjector, viewProvider);
  }
}
