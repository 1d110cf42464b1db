/*
 * Tests the password-reset screen reached through the login screen's forgot-password link. setUp
 * restores the launcher state and follows that click. submit types an account and returns the
 * toast raised by the submit button, so each case compares toast text and, at the end, whether the
 * screen closed.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.newPhone;
import static com.alvator.xxsy.AppTestSupport.start;
import static com.alvator.xxsy.AppTestSupport.next;
import static com.alvator.xxsy.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alvator.xxsy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountResetPwdTest {
	private AccountResetPwdActivity a;

	@Before
	public void setUp() {
		start();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.tv_forgot_password);
		a = next(login, AccountResetPwdActivity.class);
	}

	private String submit(String account) {
		type(a, R.id.account_reset_pwd_email, account);
		return toastAfter(() -> click(a, R.id.account_reset_pwd_submit_btn));
	}

	/** A registered phone: the server sends the reset message and the screen closes. */
	@Test
	public void resetRegisteredPhone() {
		String phone = newPhone();
		// register comes from AccountTestSupport's wildcard import, since AppTestSupport's
		// register is not imported here.
		register(phone, "secret1");
		assertEquals("重置密码的短信已发送，请查收", submit(phone));
		idleUntil(a::isFinishing, 5000);
	}

	@Test
	public void accountChecks() {
		// A blank account, a malformed e-mail, a malformed phone and a well-formed unknown account
		// each get their own message. The first three messages come from string resources, and the
		// last is the server's text.
		assertEquals(a.getString(R.string.account_reset_pwd_null), submit(" "));
		assertEquals(a.getString(R.string.account_reset_pwd_email_invalid), submit("a@b"));
		assertEquals(a.getString(R.string.account_reset_pwd_phone_invalid), submit("12345"));
		assertEquals("该账号未注册", submit("nobody@example.com"));
		// None of the four failures may close the screen.
		assertFalse(a.isFinishing());
	}
}
