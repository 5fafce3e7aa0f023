/*
 * Dagger's member injector for NoDisturbActivity. Its only injected field, mPresenter, is declared
 * in BasePresenterActivity, so setting it is delegated to that class's static injector with this
 * provider.
 */
package com.midezo.deviceinfo.activity.no_disturb;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class NoDisturbActivity_MembersInjector implements MembersInjector<NoDisturbActivity> {
  private final Provider<NoDisturbPresenter> mPresenterProvider;

  public NoDisturbActivity_MembersInjector(
      Provider<NoDisturbPresenter> mPresenterProvider) {
    // assert runs only when the JVM has assertions enabled, so it may not catch a null provider.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoDisturbActivity> create(
      Provider<NoDisturbPresenter> mPresenterProvider) {
    return new NoDisturbActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NoDisturbActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
