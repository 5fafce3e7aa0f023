/*
 * Sets the presenter field of InvitedCodeActivity by handing the presenter provider to the base
 * activity's injector, since the field is declared in BasePresenterActivity.
 * DaggerInvitedCodeComponent creates one at build time and calls injectMembers from its inject
 * method.
 */
package com.midezo.adddevice.activity.invitation;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class InvitedCodeActivity_MembersInjector implements MembersInjector<InvitedCodeActivity> {
  private final Provider<InvitedCodePresenter> mPresenterProvider;

  public InvitedCodeActivity_MembersInjector(
      Provider<InvitedCodePresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; create passes the component's presenter provider.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvitedCodeActivity> create(
      Provider<InvitedCodePresenter> mPresenterProvider) {
    return new InvitedCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InvitedCodeActivity instance) {
    // A null target fails before any provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
