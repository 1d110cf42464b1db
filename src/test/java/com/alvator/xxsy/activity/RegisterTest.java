/*
 * Tests RegisterActivity opened from LoginActivity's register link: the get-code button and its
 * countdown, the local checks made before submit, and the server's replies. The helpers fill all
 * three fields at once and return the toast a submit shows. assertReadable and luminance measure
 * the contrast between the get-code word and its background, in both the enabled state and the
 * counting state.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.newPhone;
import static com.alvator.xxsy.AppTestSupport.smsCode;
import static com.alvator.xxsy.AppTestSupport.start;
import static com.alvator.xxsy.AppTestSupport.touch;
import static com.alvator.xxsy.AppTestSupport.next;
import static com.alvator.xxsy.AppTestSupport.GUEST;
import static com.alvator.xxsy.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.alvator.xxsy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	@Before
	public void setUp() {
		start();
	}

	private RegisterActivity open() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.tv_register);
		return next(login, RegisterActivity.class);
	}

	/**
	 * Every field is typed each time, so each call replaces all earlier input.
	 */
	private void fill(RegisterActivity a, String phone, String pwd, String code) {
		type(a, R.id.register_phone_edit, phone);
		type(a, R.id.register_password_edit, pwd);
		type(a, R.id.register_code_edit, code);
	}

	private String submit(RegisterActivity a) {
		return toastAfter(() -> click(a, R.id.register_submit_btn));
	}

	/** The get-code word against the colour the code paints behind it: a contrast ratio (WCAG) of at least 2.5. */
	private static void assertReadable(RegisterActivity a) {
		double text = luminance(a.getCodeText.getCurrentTextColor());
		// The cast needs the button's background to be a ColorDrawable.
		double back = luminance(((ColorDrawable) a.getCodeButton.getBackground()).getColor());
		assertTrue((Math.max(text, back) + 0.05) / (Math.min(text, back) + 0.05) >= 2.5);
	}

	private static double luminance(int color) {
		// Each channel is scaled to 0..1, turned into linear light, and then weighted. For
		// example, grey 128 gives 0.502, then ((0.502+0.055)/1.055)^2.4 ≈ 0.216; against white
		// (1.0) the ratio is 1.05/0.266 ≈ 3.95, which passes.
		double[] c = { Color.red(color), Color.green(color), Color.blue(color) };
		for (int i = 0; i < 3; i++) {
			c[i] /= 255;
			c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
		}
		return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
	}

	/** Phone, code by SMS (60 s countdown), password: complete info follows and the stored password auto-logs in. */
	@Test
	public void registerFromLogin() {
		RegisterActivity a = open();
		String phone = newPhone();
		type(a, R.id.register_phone_edit, phone);
		assertTrue(a.getCodeButton.isEnabled());
		assertReadable(a);
		assertEquals(a.getString(R.string.register_code_sent), toastAfter(() -> touch(a.getCodeButton)));
		assertTrue(a.codeSent);
		// The countdown starts at 60, so a label from 50 to 59 shows it is running, and the button
		// stays disabled while it runs.
		idleUntil(() -> a.getCodeText.getText().toString().matches("5\\d"), 3000);
		assertFalse(a.getCodeButton.isEnabled());
		assertReadable(a);
		touch(a.findViewById(R.id.register_code_edit));
		assertTrue(a.findViewById(R.id.register_code_edit).isFocused());
		fill(a, phone, "secret1", smsCode(phone));
		click(a, R.id.register_submit_btn);
		idleUntil(a::isFinishing, 10000);
		assertEquals(RegisterCompleteInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(phone, pref("USER_INFO", "USER_PHONE"));
		// A finished registration leaves a local login with a real user id, which autoLogin then
		// uses to log in and start XMPP.
		assertEquals("local", pref("USER_INFO", "LOGIN_FLAG"));
		assertFalse(GUEST.equals(pref("USER_INFO", "USER_ID")));
		autoLogin();
		assertTrue(xmppStarted());
	}

	@Test
	public void getCodeOnlyForElevenDigitPhone() {
		RegisterActivity a = open();
		type(a, R.id.register_phone_edit, "1390000");
		assertFalse(a.getCodeButton.isEnabled());
		type(a, R.id.register_phone_edit, "13900001111");
		assertTrue(a.getCodeButton.isEnabled());
		type(a, R.id.register_phone_edit, "");
		assertFalse(a.getCodeButton.isEnabled());
	}

	@Test
	public void submitChecks() {
		RegisterActivity a = open();
		// Each case mends the previous fault, so the checks are met in this order: empty field,
		// 5-character password, emoji in the password, 10-digit phone, and no code requested yet.
		fill(a, "", "secret1", "123456");
		assertEquals(a.getString(R.string.register_fields_null), submit(a));
		fill(a, "13900001111", "12345", "123456");
		assertEquals(a.getString(R.string.register_pwd_length), submit(a));
		fill(a, "13900001111", "secret\uD83D\uDE00", "123456");
		assertEquals(a.getString(R.string.register_pwd_emoji), submit(a));
		fill(a, "1390000111", "secret1", "123456");
		assertEquals(a.getString(R.string.register_phone_invalid), submit(a));
		fill(a, "13900001111", "secret1", "123456");
		assertEquals(a.getString(R.string.register_code_first), submit(a));
		assertFalse(a.isFinishing());
	}

	@Test
	public void serverRefusesTakenPhoneAndWrongCode() {
		String taken = newPhone();
		register(taken, "secret1");
		RegisterActivity a = open();
		type(a, R.id.register_phone_edit, taken);
		toastAfter(() -> touch(a.getCodeButton));
		fill(a, taken, "secret1", smsCode(taken));
		assertEquals("该手机号已注册", submit(a));
		// When the phone is already taken, the screen also clears the phone field.
		assertEquals("", a.phoneEdit.getText().toString());
		String phone = newPhone();
		type(a, R.id.register_phone_edit, phone);
		toastAfter(() -> touch(a.getCodeButton));
		// Picks a code that cannot match: 111111 when the real code is 000000, and 000000
		// otherwise.
		fill(a, phone, "secret1", "000000".equals(smsCode(phone)) ? "111111" : "000000");
		assertEquals("验证码错误", submit(a));
		assertFalse(a.isFinishing());
	}
}
