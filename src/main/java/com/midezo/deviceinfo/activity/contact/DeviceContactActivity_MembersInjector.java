/*
 * Supplies DeviceContactActivity's injected state from a single presenter provider, which is
 * passed unchanged to the shared base-activity injector that sets the presenter field.
 */
package com.midezo.deviceinfo.activity.contact;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class DeviceContactActivity_MembersInjector implements MembersInjector<DeviceContactActivity> {
  /**
   * Stored as a Provider so no presenter is obtained when this injector is built.
   */
  private final Provider<DeviceContactPresenter> mPresenterProvider;

  public DeviceContactActivity_MembersInjector(
      Provider<DeviceContactPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceContactActivity> create(
      Provider<DeviceContactPresenter> mPresenterProvider) {
    return new DeviceContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceContactActivity instance) {
    // Rejects a null target before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
