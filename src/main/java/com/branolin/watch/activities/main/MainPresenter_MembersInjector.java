package com.branolin.watch.activities.main;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link MainPresenter}.
 */
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {

  public MainPresenter_MembersInjector() {}

  public static MembersInjector<MainPresenter> create() {
    return new MainPresenter_MembersInjector();
  }

  /**
   * The only injected member is setupListener, which registers the presenter with its view.
   */
  @Override
  public void injectMembers(MainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static void injectSetupListener(MainPresenter instance) {
    instance.setupListener();
  }
}
