package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.newPhone;
import static com.alvator.xxsy.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.xmpp.service.ConnecService;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher logs in again with the password that register stored (one DES key from register to auto-login). */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {
	@Before
	public void setUp() {
		guest();
	}

	private static void assertOpensMain(LauncherActivity l) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(l.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void autoLoginAfterRegister() {
		register(newPhone(), "secret1");
		LauncherActivity l = autoLogin();
		assertTrue(xmppStarted());
		assertEquals(ConnecService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		assertEquals("匿名", pref("USER_INFO", "USER_NICK"));
		assertOpensMain(l);
	}

	@Test
	public void refusedAutoLoginLeavesAGuest() {
		String phone = newPhone();
		register(phone, "secret1");
		PrefsWriter.putString(ctx(), "USER_INFO", "USER_PWD", "stale");
		LauncherActivity l = autoLogin();
		assertFalse(xmppStarted());
		assertEquals(GUEST, pref("USER_INFO", "USER_ID"));
		assertTrue(StringUtils.isEmpty(pref("USER_INFO", "USER_PHONE")));
		assertOpensMain(l);
	}
}
