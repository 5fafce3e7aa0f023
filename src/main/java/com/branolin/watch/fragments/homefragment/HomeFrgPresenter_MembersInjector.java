package com.branolin.watch.fragments.homefragment;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link HomeFrgPresenter}.
 */
public final class HomeFrgPresenter_MembersInjector implements MembersInjector<HomeFrgPresenter> {

  public HomeFrgPresenter_MembersInjector() {}

  public static MembersInjector<HomeFrgPresenter> create() {
    return new HomeFrgPresenter_MembersInjector();
  }

  /**
   * The only injected member is setupListener, which registers the presenter with its view.
   */
  @Override
  public void injectMembers(HomeFrgPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }

  public static void injectSetupListener(HomeFrgPresenter instance) {
    instance.setupListener();
  }
}
