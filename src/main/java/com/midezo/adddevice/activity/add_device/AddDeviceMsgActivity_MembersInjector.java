/*
 * Injects AddDeviceMsgActivity by passing its presenter provider to
 * BasePresenterActivity_MembersInjector.injectMPresenter, which is the only injection step here.
 */
package com.midezo.adddevice.activity.add_device;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class AddDeviceMsgActivity_MembersInjector implements MembersInjector<AddDeviceMsgActivity> {
  private final Provider<AddDeviceMsgPresenter> mPresenterProvider;

  public AddDeviceMsgActivity_MembersInjector(
      Provider<AddDeviceMsgPresenter> mPresenterProvider) {
    // Assertions are usually disabled at run time, so this null check may not run at all.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * The component calls this static entry; it only forwards to the constructor.
   */
  public static MembersInjector<AddDeviceMsgActivity> create(
      Provider<AddDeviceMsgPresenter> mPresenterProvider) {
    return new AddDeviceMsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddDeviceMsgActivity instance) {
    // A null activity fails here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed rather than a presenter, so what the provider returns decides whether
    // presenters are shared.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
