/*
 * Supplies AddVoiceRemindActivity's injected state from a single presenter provider. The provider
 * is passed unchanged to the shared base-activity injector, so the presenter field is set by the
 * same routine that BasePresenterActivity_MembersInjector offers.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class AddVoiceRemindActivity_MembersInjector implements MembersInjector<AddVoiceRemindActivity> {
  /**
   * Kept as a Provider rather than a presenter, so the presenter is not obtained when this
   * injector is built.
   */
  private final Provider<AddVoiceRemindPresenter> mPresenterProvider;

  public AddVoiceRemindActivity_MembersInjector(
      Provider<AddVoiceRemindPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddVoiceRemindActivity> create(
      Provider<AddVoiceRemindPresenter> mPresenterProvider) {
    return new AddVoiceRemindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddVoiceRemindActivity instance) {
    // A null target fails here with a NullPointerException before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
