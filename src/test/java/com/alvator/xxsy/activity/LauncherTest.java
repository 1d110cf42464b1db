/*
 * Runs LauncherActivity, advances time until it starts its next screen, then builds that screen so
 * its own start-up also runs. The prefs it reads or writes decide the route. A missing
 * GUIDE_ISFIRST leads to the guide. A guest leads to main. A stored account is logged in first,
 * and if the server refuses it the account is cleared and the app goes on as guest.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.StringUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's routes: first run to the guide, guest to main, stored account through auto-login to main. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	private final Context c = RuntimeEnvironment.getApplication();

	@Before
	public void signed() {
		AppTestSupport.signApp();
	}

	/** Starts the launcher and returns the screen it opens once its delayed message has run. */
	private String launch() throws Exception {
		// Each poll moves the main looper forward 500 ms so the launcher's delayed message can
		// fire, for up to 15 seconds in all.
		LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			return shadowOf(a).peekNextStartedActivity() != null;
		}, 15000);
		assertTrue(a.isFinishing());
		Intent next = shadowOf(a).getNextStartedActivity();
		// The next screen is built as well, so work started by the guide or main takes place
		// before the test's assertions.
		Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
		return next.getComponent().getClassName();
	}

	private void laterRun() {
		// The first-run test expects the launcher to store 1 here, so setting it beforehand makes
		// the launcher skip the guide.
		PrefsWriter.putInt(c, "GUIDE_FILE", "GUIDE_ISFIRST", 1);
	}

	/** An account as a login leaves it: the DES-encrypted password, whose md5 the server holds. */
	private String storeAccount(String serverPassword) {
		String stored = EncryptUtils.encryptDes("secret1", "ENCRYPTION_KEY_PLACEHOLDER");
		// By default the server is given the same encrypted password, so the login succeeds.
		// Passing any other value makes the server refuse it.
		return AppTestSupport.login(AppTestSupport.newPhone(), stored, serverPassword == null ? stored : serverPassword);
	}

	@Test
	public void firstRunOpensGuideAndStartupTaskSeedsPrefs() throws Exception {
		assertEquals(GuidePagerActivity.class.getName(), launch());
		assertEquals(1, PrefsReader.getInt2(c, "GUIDE_FILE", "GUIDE_ISFIRST"));
		// The startup task writes the timer setting asynchronously, so the test waits for 10000
		// instead of reading it once.
		idleUntil(() -> PrefsReader.getInt2(c, "TIMERTASK", "TIMERTASK_TIMES") == 10000, 5000);
		assertEquals(AppTestSupport.GUEST, PrefsReader.getString2(c, "USER_INFO", "USER_ID"));
	}

	@Test
	public void startupTaskLoadsReadNewsIds() throws Exception {
		laterRun();
		// The stored time is now and the stored ids are "n1,n2". The in-memory list is emptied
		// first, so finding "n2" proves the startup task loaded it.
		PrefsWriter.putLong(c, "NEWS_IDS_FILE", "NEWS_TIME", System.currentTimeMillis());
		PrefsWriter.putString(c, "NEWS_IDS_FILE", "NEWSIDS", "n1,n2");
		AppManager.setNewsIds(new java.util.ArrayList<String>());
		launch();
		idleUntil(() -> AppManager.getNewsIds().contains("n2"), 5000);
	}

	@Test
	public void guestGoesToMain() throws Exception {
		laterRun();
		assertEquals(MainActivity.class.getName(), launch());
	}

	@Test
	public void storedAccountLogsInThenMain() throws Exception {
		laterRun();
		String id = storeAccount(null);
		assertEquals(MainActivity.class.getName(), launch());
		assertEquals(id, PrefsReader.getString2(c, "USER_INFO", "USER_ID"));
		// After the auto-login the nickname is the app's default user_name string.
		assertEquals(c.getString(R.string.user_name), PrefsReader.getString2(c, "USER_INFO", "USER_NICK"));
	}

	@Test
	public void refusedLoginClearsAccountAndGoesOnAsGuest() throws Exception {
		laterRun();
		storeAccount("another password");
		assertEquals(MainActivity.class.getName(), launch());
		// A refused login puts the guest id back and clears the stored password.
		assertEquals(AppTestSupport.GUEST, PrefsReader.getString2(c, "USER_INFO", "USER_ID"));
		assertTrue(StringUtils.isEmpty(PrefsReader.getString2(c, "USER_INFO", "USER_PWD")));
	}
}
