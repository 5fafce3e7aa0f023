/*
 * Finishes FeedbackPresenter setup by calling setupListener, which registers the presenter with
 * its view.
 */
package com.dorrelix.mine.function.feedback;

import dagger.MembersInjector;

public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {

  public static MembersInjector<FeedbackPresenter> create() {  
    return new FeedbackPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {  
    // Null is rejected with an injection-specific message before setupListener runs.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.setupListener();
  }

  /** Injects the members of the {@link FeedbackPresenter} instance. */
  public static void injectSetupListener(FeedbackPresenter instance) {  
    // Static form of the same call, without the null check.
    instance.setupListener();
  }
}
