/*
 * Hands the edit-no-disturb screen its presenter: the component creates this injector with a
 * presenter provider, and injectMembers passes that provider to the base activity's injector. A
 * null activity is rejected before anything is touched.
 */
package com.midezo.deviceinfo.activity.edit_no_disturb;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class EditNoDisturbActivity_MembersInjector implements MembersInjector<EditNoDisturbActivity> {
  /**
   * Held for the injector's whole life; whether each injection gets a fresh or a shared presenter
   * depends only on this provider.
   */
  private final Provider<EditNoDisturbPresenter> mPresenterProvider;

  public EditNoDisturbActivity_MembersInjector(
      Provider<EditNoDisturbPresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditNoDisturbActivity> create(
      Provider<EditNoDisturbPresenter> mPresenterProvider) {
    return new EditNoDisturbActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditNoDisturbActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so the base injector decides when get is
    // called.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
