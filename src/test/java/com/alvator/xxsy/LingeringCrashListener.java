package com.alvator.xxsy;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Each test's app installs CrashHandler, which ends the process on an uncaught exception. After a test, a thread
 * it left running (image loader, timers) may still fail against the torn-down Android environment: that is
 * printed here instead of ending the whole test run. Registered in the pom (surefire's listener property).
 */
public class LingeringCrashListener extends RunListener {
    @Override
    public void testFinished(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("uncaught after " + description + " in " + thread.getName() + ": " + e);
        });
    }
}
