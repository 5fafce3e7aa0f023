/*
 * Builds DevicesPresenter instances on demand. get pulls a view and a model from their providers,
 * calls the constructor, then runs the members injector, which invokes setupListener. Construction
 * must come first because setupListener reads the view field that the constructor sets.
 */
package com.dorrelix.mine.function.device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DevicesPresenter_Factory implements Factory<DevicesPresenter> {
  private final MembersInjector<DevicesPresenter> devicesPresenterMembersInjector;
  private final Provider<DevicesContract.View> viewProvider;
  private final Provider<DeviceListModel> deviceListModelProvider;

  public DevicesPresenter_Factory(
      MembersInjector<DevicesPresenter> devicesPresenterMembersInjector,
      Provider<DevicesContract.View> viewProvider,
      Provider<DeviceListModel> deviceListModelProvider) {  
    // These asserts only run when the JVM has assertions enabled; with them off, a null view or
    // model provider fails later, on its first get.
    assert devicesPresenterMembersInjector != null;
    this.devicesPresenterMembersInjector = devicesPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert deviceListModelProvider != null;
    this.deviceListModelProvider = deviceListModelProvider;
  }

  @Override
  public DevicesPresenter get() {  
    // Each call builds a new presenter and nothing here keeps it, so repeated gets give separate
    // instances that each register with the view.
    return MembersInjectors.injectMembers(
        devicesPresenterMembersInjector,
        new DevicesPresenter(viewProvider.get(), deviceListModelProvider.get()));
  }

  public static Factory<DevicesPresenter> create(
      MembersInjector<DevicesPresenter> devicesPresenterMembersInjector,
      Provider<DevicesContract.View> viewProvider,
      Provider<DeviceListModel> deviceListModelProvider) {  
    return new DevicesPresenter_Factory(
        devicesPresenterMembersInjector, viewProvider, deviceListModelProvider);
  }
}
