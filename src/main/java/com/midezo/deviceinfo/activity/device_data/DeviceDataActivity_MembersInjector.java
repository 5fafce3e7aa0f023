/*
 * Sets the presenter on a DeviceDataActivity from the provider it is built with. It hands the
 * actual field write to the base activity's injector, because mPresenter is declared in
 * BasePresenterActivity.
 */
package com.midezo.deviceinfo.activity.device_data;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDataActivity_MembersInjector
    implements MembersInjector<DeviceDataActivity> {
  private final Provider<DeviceDataPresenter> mPresenterProvider;

  public DeviceDataActivity_MembersInjector(Provider<DeviceDataPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceDataActivity> create(
      Provider<DeviceDataPresenter> mPresenterProvider) {  
    return new DeviceDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceDataActivity instance) {  
    // A null activity fails at once with a NullPointerException, before the delegate is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
