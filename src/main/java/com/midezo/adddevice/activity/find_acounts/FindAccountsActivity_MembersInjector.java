/*
 * Injects a FindAccountsActivity by passing its stored presenter provider, together with the
 * activity, to the injector shared by presenter-based activities.
 */
package com.midezo.adddevice.activity.find_acounts;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class FindAccountsActivity_MembersInjector implements MembersInjector<FindAccountsActivity> {
  private final Provider<FindAccountsPresenter> mPresenterProvider;

  public FindAccountsActivity_MembersInjector(
      Provider<FindAccountsPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindAccountsActivity> create(
      Provider<FindAccountsPresenter> mPresenterProvider) {
    return new FindAccountsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindAccountsActivity instance) {
    // A null activity fails here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself rather than a presenter, so the presenter is obtained inside the
    // shared helper.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
