/*
 * Dagger members injector for VoiceRemindActivity. injectMembers rejects a null activity and then
 * fills the presenter field that the activity inherits from BasePresenterActivity.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import com.midezo.deviceinfo.base.mvp.BasePresenterActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from their providers; each injectMembers call asks every
 * provider again.
 */
public final class VoiceRemindActivity_MembersInjector implements MembersInjector<VoiceRemindActivity> {
  private final Provider<VoiceRemindPresenter> mPresenterProvider;

  public VoiceRemindActivity_MembersInjector(
      Provider<VoiceRemindPresenter> mPresenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VoiceRemindActivity> create(
      Provider<VoiceRemindPresenter> mPresenterProvider) {
    return new VoiceRemindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VoiceRemindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is protected and lives in another package, so this class cannot assign it directly
    // and uses the base injector's static helper instead.
    BasePresenterActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
