/*
 * Carries out SplashPresenter's method injection, which here consists of calling setupListener so
 * the presenter registers itself with its view.
 */
package com.branolin.watch.activities.splash;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} implementation for {@link SplashPresenter}.
 */
public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {

    public SplashPresenter_MembersInjector() {}

    public static MembersInjector<SplashPresenter> create() {
        return new SplashPresenter_MembersInjector();
    }

    @Override
    public void injectMembers(SplashPresenter instance) {
        // A null instance is rejected with NullPointerException before setupListener can be
        // reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.setupListener();
    }

    /**
     * Static form of the same injection step. It has no null guard, so a null instance fails when
     * setupListener is called.
     */
    public static void injectSetupListener(SplashPresenter instance) {
        instance.setupListener();
    }
}
