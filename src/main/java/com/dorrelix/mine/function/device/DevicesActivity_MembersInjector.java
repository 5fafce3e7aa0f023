/*
 * Sets DevicesActivity's presenter field from a single provider given once through create(). The
 * provider's get() is called on every injectMembers or injectMDevicesPresenter call.
 */
package com.dorrelix.mine.function.device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesActivity_MembersInjector implements MembersInjector<DevicesActivity> {
  private final Provider<DevicesPresenter> mDevicesPresenterProvider;

  public DevicesActivity_MembersInjector(Provider<DevicesPresenter> mDevicesPresenterProvider) {
    assert mDevicesPresenterProvider != null;
    this.mDevicesPresenterProvider = mDevicesPresenterProvider;
  }

  public static MembersInjector<DevicesActivity> create(
      Provider<DevicesPresenter> mDevicesPresenterProvider) {
    return new DevicesActivity_MembersInjector(mDevicesPresenterProvider);
  }

  @Override
  public void injectMembers(DevicesActivity instance) {
    // A null activity fails here, before the presenter provider is asked to build anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This get() is what builds the presenter chain, including the model that reads the cached
    // user's openid.
    instance.mDevicesPresenter = mDevicesPresenterProvider.get();
  }

  public static void injectMDevicesPresenter(
      DevicesActivity instance, Provider<DevicesPresenter> mDevicesPresenterProvider) {
    instance.mDevicesPresenter = mDevicesPresenterProvider.get();
  }
}
