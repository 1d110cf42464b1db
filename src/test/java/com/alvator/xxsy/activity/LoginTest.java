/*
 * Drives LoginActivity through the AccountTestSupport helpers, which type into fields, click, read
 * toasts and prefs, and register users on the server. Tests cover a guest logging in from main's
 * menu, a login that survives an XMPP service unable to connect, the local input checks, and a
 * wrong password that leaves the app a guest.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.newPhone;
import static com.alvator.xxsy.AppTestSupport.start;
import static com.alvator.xxsy.AppTestSupport.next;
import static com.alvator.xxsy.AppTestSupport.GUEST;
import static com.alvator.xxsy.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.xmpp.manager.XmppConnection;
import com.alvator.xxsy.xmpp.service.ConnecService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@Before
	public void setUp() {
		start();
	}

	/**
	 * Builds a fresh login screen and fills both fields, leaving the click to the caller.
	 */
	private LoginActivity login(String user, String pwd) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.et_user, user);
		type(a, R.id.et_password, pwd);
		return a;
	}

	/** From the menu of a guest: login saves USER_INFO, finishes, and the menu shows the nickname. */
	@Test
	public void localLoginFromMenu() {
		String phone = newPhone();
		registeredUser(phone, "secret1", "股友甲");
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// For a guest, the menu's avatar opens login.
		main.get().menuView.avatarView.performClick();
		LoginActivity a = next(main.get(), LoginActivity.class);
		type(a, R.id.et_user, phone);
		type(a, R.id.et_password, "secret1");
		click(a, R.id.tv_login);
		idleUntil(a::isFinishing, 10000);
		assertEquals(phone, pref("USER_INFO", "USER_PHONE"));
		assertEquals("local", pref("USER_INFO", "LOGIN_FLAG"));
		assertFalse(GUEST.equals(pref("USER_INFO", "USER_ID")));
		// A successful login sets REFRESH_MAIN, and main consumes it on resume, so pausing and
		// resuming main shows the new nickname in the menu.
		assertEquals("REFRESH_MAIN", AppManager.getRefreshFlag());
		assertTrue(xmppStarted());
		main.pause().resume();
		assertEquals("股友甲", main.get().menuView.userNameText.getText().toString());
	}

	/** No XMPP server to reach: the service's XMPP login fails quietly, the app login stands. */
	@Test
	public void xmppUnreachableKeepsAppLogin() throws Exception {
		String phone = newPhone();
		registeredUser(phone, "secret1", "丙");
		LoginActivity a = login(phone, "secret1");
		click(a, R.id.tv_login);
		idleUntil(a::isFinishing, 10000);
		// Takes the service the login started and runs it by hand, with the XMPP port set to 1 so
		// that its connection fails.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		List<Throwable> crashes = new ArrayList<>();
		// Exceptions on background threads are recorded, so a crash in the service's connection
		// attempt fails the test instead of passing unseen.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
		String port = ServerUrls.serverPort;
		ServerUrls.serverPort = "1";
		try {
			Robolectric.buildService(ConnecService.class, service).create().startCommand(0, 1);
			boolean[] done = { false };
			// The serial executor runs one task at a time in order, so once this marker runs,
			// every task queued there before it has finished.
			AsyncTask.SERIAL_EXECUTOR.execute(() -> done[0] = true);
			idleUntil(() -> done[0], 10000);
		} finally {
			// The port is restored in finally, so later tests use the real XMPP port even if the
			// wait times out.
			ServerUrls.serverPort = port;
		}
		assertEquals(Collections.emptyList(), crashes);
		assertFalse(XmppConnection.isConnected());
		assertEquals(phone, pref("USER_INFO", "USER_PHONE"));
		assertFalse(GUEST.equals(pref("USER_INFO", "USER_ID")));
	}

	@Test
	public void loginChecks() {
		// An empty user gives msg9, "a@b" gives msg7 and "1234" gives msg8. None of them starts
		// another screen.
		LoginActivity a = login("", "x");
		assertEquals(a.getString(R.string.msg9), toastAfter(() -> click(a, R.id.tv_login)));
		type(a, R.id.et_user, "a@b");
		assertEquals(a.getString(R.string.msg7), toastAfter(() -> click(a, R.id.tv_login)));
		type(a, R.id.et_user, "1234");
		assertEquals(a.getString(R.string.msg8), toastAfter(() -> click(a, R.id.tv_login)));
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void wrongPasswordShowsServerText() {
		String phone = newPhone();
		registeredUser(phone, "secret1", "乙");
		LoginActivity a = login(phone, "secret2");
		// The server's own error text is shown. The screen stays open with the login button
		// enabled again, and the user id stays the guest's.
		assertEquals("用户名或密码错误", toastAfter(() -> click(a, R.id.tv_login)));
		assertFalse(a.isFinishing());
		assertTrue(a.findViewById(R.id.tv_login).isEnabled());
		assertEquals(GUEST, pref("USER_INFO", "USER_ID"));
	}
}
