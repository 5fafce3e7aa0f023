/*
 * Runs MsgPresenter's injected method setupListener, which registers the presenter with its view;
 * injectMembers rejects a null instance, while the static injectSetupListener calls it without
 * that check.
 */
package com.dorrelix.mine.function.msg;

import dagger.MembersInjector;

public final class MsgPresenter_MembersInjector implements MembersInjector<MsgPresenter> {
  public static MembersInjector<MsgPresenter> create() {
    return new MsgPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MsgPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static void injectSetupListener(MsgPresenter instance) {
    instance.setupListener();
  }
}
