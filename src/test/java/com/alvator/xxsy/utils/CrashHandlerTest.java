/*
 * Replaces Process.killProcess with a shadow that records the call and throws, then lets an
 * exception escape from a fresh thread. The test checks that the app's uncaught-exception handler
 * logs the message under "alvatorCrash", finishes the open activity, shows a toast and reaches
 * killProcess. The flag is set on the crashing thread and read by the test after join.
 */
package com.alvator.xxsy.utils;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.alvator.xxsy.activity.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The handler UILApplication installs; killProcess throws here, so the System.exit after it never runs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CrashHandlerTest.StopAtKill.class)
public class CrashHandlerTest {
	/**
	 * volatile because the crashing thread writes it and the test thread reads it.
	 */
	static volatile boolean killed;

	@Implements(Process.class)
	public static class StopAtKill extends ShadowProcess {
		@Implementation
		protected static void killProcess(int pid) {
			killed = true;
			// Throwing here ends the handler before it can go on to exit the JVM running the
			// tests.
			throw new IllegalStateException("exit skipped");
		}
	}

	@Test
	public void uncaughtExceptionToastsLogsAndFinishesActivities() throws Exception {
		AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		Thread t = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		t.start();
		// Waits at most 5 s for the crashing thread; the assertions that follow fail if the
		// handler did not get as far as killProcess.
		t.join(5000);
		assertTrue(killed && a.isFinishing());
		assertTrue(ShadowLog.getLogsForTag("alvatorCrash").get(0).msg.contains("boom"));
		// The toast is posted to the main looper, so the test polls for it rather than checking
		// once.
		idleUntil(() -> "很抱歉,程序出现异常".equals(ShadowToast.getTextOfLatestToast()), 5000);
	}
}
