/*
 * Hands MonitorActivity its presenter: the component builds this injector with a presenter
 * provider, and injectMembers passes that provider to the base activity's injector after rejecting
 * a null activity.
 */
package com.midezo.deviceinfo.activity.monitor_watch;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class MonitorActivity_MembersInjector implements MembersInjector<MonitorActivity> {
  /**
   * Whether each injection gets a new or a shared presenter depends only on this provider.
   */
  private final Provider<MonitorPresenter> mPresenterProvider;

  public MonitorActivity_MembersInjector(
      Provider<MonitorPresenter> mPresenterProvider) {
    // The assert runs only with assertions enabled, so otherwise a null provider is stored
    // unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorActivity> create(
      Provider<MonitorPresenter> mPresenterProvider) {
    return new MonitorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed rather than a presenter, so the base injector decides when get is
    // called.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
