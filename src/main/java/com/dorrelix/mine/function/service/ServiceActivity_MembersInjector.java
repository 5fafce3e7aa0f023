/*
 * Fills ServiceActivity's presenter field from a provider; injectMembers rejects a null activity
 * with NullPointerException and pulls one presenter per call.
 */
package com.dorrelix.mine.function.service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceActivity_MembersInjector implements MembersInjector<ServiceActivity> {
  private final Provider<ServicePresenter> mServicePresenterProvider;

  public ServiceActivity_MembersInjector(Provider<ServicePresenter> mServicePresenterProvider) {
    assert mServicePresenterProvider != null;
    this.mServicePresenterProvider = mServicePresenterProvider;
  }

  public static MembersInjector<ServiceActivity> create(
      Provider<ServicePresenter> mServicePresenterProvider) {
    return new ServiceActivity_MembersInjector(mServicePresenterProvider);
  }

  @Override
  public void injectMembers(ServiceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // In DaggerServiceComponent this provider is the presenter factory, so injecting twice yields
    // two presenters, each registering itself with the view.
    instance.mServicePresenter = mServicePresenterProvider.get();
  }

  /**
   * Static variant that sets the same field without the null check.
   */
  public static void injectMServicePresenter(
      ServiceActivity instance, Provider<ServicePresenter> mServicePresenterProvider) {
    instance.mServicePresenter = mServicePresenterProvider.get();
  }
}
