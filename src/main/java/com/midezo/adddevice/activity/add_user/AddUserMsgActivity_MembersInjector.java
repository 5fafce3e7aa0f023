/*
 * Injects AddUserMsgActivity by passing its presenter provider to
 * BasePresenterActivity_MembersInjector.injectMPresenter, which is the only injection step here.
 */
package com.midezo.adddevice.activity.add_user;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class AddUserMsgActivity_MembersInjector implements MembersInjector<AddUserMsgActivity> {
  private final Provider<AddUserMsgPresenter> mPresenterProvider;

  public AddUserMsgActivity_MembersInjector(
      Provider<AddUserMsgPresenter> mPresenterProvider) {
    // Assertions are usually disabled at run time, so this null check may not run at all.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static entry for a component; it only forwards to the constructor.
   */
  public static MembersInjector<AddUserMsgActivity> create(
      Provider<AddUserMsgPresenter> mPresenterProvider) {
    return new AddUserMsgActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddUserMsgActivity instance) {
    // A null activity fails here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed rather than a presenter, so what the provider returns decides whether
    // presenters are shared.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
