/*
 * Completes a ChatPresenter after construction by calling its setupListener, which hands the
 * presenter to its view. A null instance is rejected with a NullPointerException.
 */
package com.lk.chatlibrary.activities.chat;

import dagger.MembersInjector;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  @Override
  public void injectMembers(ChatPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static MembersInjector<ChatPresenter> create() {
    return new ChatPresenter_MembersInjector();
  }

  /**
   * Static form of the same setup call, for use without a MembersInjector instance.
   */
  public static void injectSetupListener(ChatPresenter instance) {
    instance.setupListener();
  }
}
