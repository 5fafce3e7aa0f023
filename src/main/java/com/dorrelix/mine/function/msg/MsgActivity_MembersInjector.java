/*
 * Fills MsgActivity.msgPresenter from a Provider: injectMembers rejects a null activity with a
 * NullPointerException, while the static injectMsgPresenter sets the field with no such check.
 */
package com.dorrelix.mine.function.msg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgActivity_MembersInjector implements MembersInjector<MsgActivity> {
  private final Provider<MsgPresenter> msgPresenterProvider;

  public MsgActivity_MembersInjector(Provider<MsgPresenter> msgPresenterProvider) {
    assert msgPresenterProvider != null;
    this.msgPresenterProvider = msgPresenterProvider;
  }

  public static MembersInjector<MsgActivity> create(
      Provider<MsgPresenter> msgPresenterProvider) {
    return new MsgActivity_MembersInjector(msgPresenterProvider);
  }

  @Override
  public void injectMembers(MsgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on each injection, so the field takes whatever the provider returns at that
    // time.
    instance.msgPresenter = msgPresenterProvider.get();
  }

  public static void injectMsgPresenter(
      MsgActivity instance, Provider<MsgPresenter> msgPresenterProvider) {
    instance.msgPresenter = msgPresenterProvider.get();
  }
}
