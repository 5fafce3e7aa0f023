package com.branolin.watch;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire listener: every test starts, like a fresh app process, with the platform's default
 * uncaught-exception handler in place (one that reports the exception), so the app installs its
 * crash handler over that and not over the previous test's.
 */
public class FreshProcess extends RunListener {
    private static final Thread.UncaughtExceptionHandler PLATFORM = (thread, e) -> {
        System.err.println("uncaught exception in thread " + thread.getName());
        e.printStackTrace();
    };

    @Override
    public void testStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(PLATFORM);
    }
}
