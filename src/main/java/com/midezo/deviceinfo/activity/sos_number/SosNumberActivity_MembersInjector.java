/*
 * Dagger's member injector for SosNumberActivity. The only field it sets, mPresenter, lives in
 * BasePresenterActivity, so the work is delegated to that class's static injector with this
 * provider.
 */
package com.midezo.deviceinfo.activity.sos_number;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class SosNumberActivity_MembersInjector implements MembersInjector<SosNumberActivity> {
  private final Provider<SosNumberPresenter> mPresenterProvider;

  public SosNumberActivity_MembersInjector(
      Provider<SosNumberPresenter> mPresenterProvider) {
    // assert fires only when assertions are enabled, so a null provider may pass unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SosNumberActivity> create(
      Provider<SosNumberPresenter> mPresenterProvider) {
    return new SosNumberActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SosNumberActivity instance) {
    // A null activity fails here with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
