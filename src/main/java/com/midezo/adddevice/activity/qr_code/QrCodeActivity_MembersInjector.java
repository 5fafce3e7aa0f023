/*
 * Sets the presenter field of QrCodeActivity by handing the presenter provider to the base
 * activity's injector, since the field is declared in BasePresenterActivity. QrCodeComponent's
 * inject method is meant to go through injectMembers here.
 */
package com.midezo.adddevice.activity.qr_code;

import com.midezo.adddevice.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class QrCodeActivity_MembersInjector implements MembersInjector<QrCodeActivity> {
  private final Provider<QrCodePresenter> mPresenterProvider;

  public QrCodeActivity_MembersInjector(
      Provider<QrCodePresenter> mPresenterProvider) {
    // Checked only when assertions are enabled, so a null provider otherwise fails later, on
    // injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QrCodeActivity> create(
      Provider<QrCodePresenter> mPresenterProvider) {
    return new QrCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QrCodeActivity instance) {
    // A null target fails before any provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
