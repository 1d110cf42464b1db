/*
 * Tests the account page of a user registered fresh for each test. setUp registers a new phone,
 * sets the nickname on the complete-info screen and waits for that screen to close. It then opens
 * the page from the main menu's avatar. Screens the page starts are built by hand from their
 * intents, and results are fed back with receiveResult. Checks read toasts, preferences, the
 * refresh flag and the activity stack.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.newPhone;
import static com.alvator.xxsy.AppTestSupport.start;
import static com.alvator.xxsy.AppTestSupport.touch;
import static com.alvator.xxsy.AppTestSupport.next;
import static com.alvator.xxsy.AppTestSupport.GUEST;
import static com.alvator.xxsy.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The account page of a user just registered (nickname 老王), opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private String phone;
	private AccountActivity a;

	@Before
	public void setUp() {
		start();
		phone = newPhone();
		RegisterCompleteInfoActivity c = register(phone, "secret1");
		type(c, R.id.complete_info_nickname, "老王");
		click(c, R.id.complete_info_submit_btn);
		// MainActivity is built only after the complete-info screen finishes, so the account page
		// sees the stored nickname.
		idleUntil(c::isFinishing, 10000);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.menuView.avatarView.performClick();
		a = next(main, AccountActivity.class);
	}

	private String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/** Gallery pick and crop: the avatar goes to the server, USER_PIC keeps its path, main is told. */
	@Test
	public void uploadAvatar() {
		// External storage is reported as mounted before the photo action is used.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(a, R.id.account_photo_actionlayout);
		// The slide panel's second button starts the gallery pick.
		a.slidePanel.findViewById(R.id.pfs_data_d_dialogview01_btn02).performClick();
		ShadowActivity s = shadowOf(a);
		ShadowActivity.IntentForResult pick = s.getNextStartedActivityForResult();
		// The gallery answers with a content Uri, and the page then starts the crop request read
		// on the next line.
		s.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/2")));
		ShadowActivity.IntentForResult crop = s.getNextStartedActivityForResult();
		// The crop answers with an 80×80 bitmap under the data extra.
		s.receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888)));
		// The USER_PIC preferences are keyed by phone. The wait ends once the stored path starts
		// with resource/head/.
		idleUntil(() -> pref("USER_PIC", phone).startsWith("resource/head/"), 10000);
		// The CHANGE_PIC refresh flag is how the main screen learns of the new avatar.
		assertEquals("CHANGE_PIC", AppManager.getRefreshFlag());
	}

	/** The page shows the nickname and account; the nickname screen saves at the server and the page shows the new name. */
	@Test
	public void changeNickname() {
		assertEquals("老王", text(a, R.id.account_nickname_value));
		assertEquals(phone, text(a, R.id.account_ThirdPart_value));
		click(a, R.id.account_info_actionlayout);
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		// The nickname screen is built from the intent the page started, so it gets the same
		// extras.
		AccountUpdateNickActivity n = Robolectric.buildActivity(AccountUpdateNickActivity.class, started.intent).setup().get();
		type(n, R.id.account_update_nick_edittext, "小李飞刀");
		click(n, R.id.account_update_nick_save_btn);
		idleUntil(n::isFinishing, 10000);
		assertEquals("小李飞刀", pref("USER_INFO", "USER_NICK"));
		// The nickname screen's result code and intent are passed back to the page by hand, which
		// makes the page show the new name.
		shadowOf(a).receiveResult(started.intent, shadowOf(n).getResultCode(), shadowOf(n).getResultIntent());
		assertEquals("小李飞刀", text(a, R.id.account_nickname_value));
	}

	@Test
	public void nicknameChecks() {
		AccountUpdateNickActivity n = Robolectric.buildActivity(AccountUpdateNickActivity.class).setup().get();
		// The empty field, a nine-character name and a lone emoji each raise their own
		// string-resource toast.
		assertEquals(n.getString(R.string.account_update_nick_null), toastAfter(() -> click(n, R.id.account_update_nick_save_btn)));
		type(n, R.id.account_update_nick_edittext, "一二三四五六七八九");
		assertEquals(n.getString(R.string.account_update_nick_too_long), toastAfter(() -> click(n, R.id.account_update_nick_save_btn)));
		type(n, R.id.account_update_nick_edittext, "\uD83D\uDE00");
		assertEquals(n.getString(R.string.account_update_nick_invalid), toastAfter(() -> click(n, R.id.account_update_nick_save_btn)));
		assertFalse(n.isFinishing());
	}

	/** New password at the server and in USER_PWD: auto-login and the new one log in, the old one no longer does. */
	@Test
	public void changePasswordThenLogin() {
		click(a, R.id.account_pwd_value);
		AccountChangePwdActivity p = next(a, AccountChangePwdActivity.class);
		type(p, R.id.account_change_pwd_old_pwd, "secret1");
		type(p, R.id.account_change_pwd_new_pwd, "secret2");
		// The stored password is captured before submit, so the check below proves the stored form
		// changed.
		String before = pref("USER_INFO", "USER_PWD");
		click(p, R.id.change_pwd_submit_btn);
		idleUntil(p::isFinishing, 10000);
		assertFalse(before.equals(pref("USER_INFO", "USER_PWD")));
		// Auto-login must succeed with the new stored password and start the connection.
		autoLogin();
		assertTrue(xmppStarted());
		LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(l, R.id.et_user, phone);
		type(l, R.id.et_password, "secret1");
		// The server rejects the old password with its own message text.
		assertEquals("用户名或密码错误", toastAfter(() -> click(l, R.id.tv_login)));
		type(l, R.id.et_password, "secret2");
		click(l, R.id.tv_login);
		idleUntil(l::isFinishing, 10000);
	}

	@Test
	public void changePasswordChecks() {
		AccountChangePwdActivity p = Robolectric.buildActivity(AccountChangePwdActivity.class).setup().get();
		// Each row holds the old password, the new password and the expected string resource name.
		// null means the server's reply. secret9 passes every local check but is not the account's
		// password.
		String[][] cases = { { "", "secret2", "account_change_pwd_old_null" }, { "secret1", "", "account_change_pwd_new_null" },
				{ "secret1", "12345", "account_change_pwd_length_invalid" }, { "secret1", "secret\uD83D\uDE00", "account_change_pwd_filter" },
				{ "secret1", "secret1", "account_change_pwd_same" }, { "secret9", "secret2", null } };
		for (String[] c : cases) {
			type(p, R.id.account_change_pwd_old_pwd, c[0]);
			type(p, R.id.account_change_pwd_new_pwd, c[1]);
			// getIdentifier turns the resource name into its id so the localised text can be
			// compared.
			String expected = c[2] == null ? "原密码错误" : p.getString(p.getResources().getIdentifier(c[2], "string", p.getPackageName()));
			assertEquals(expected, toastAfter(() -> click(p, R.id.change_pwd_submit_btn)));
		}
		assertFalse(p.isFinishing());
	}

	@Test
	public void socialAccountCannotChangePassword() {
		// With LOGIN_FLAG wx, the password row only toasts and starts no activity.
		PrefsWriter.putString(ctx(), "USER_INFO", "LOGIN_FLAG", "wx");
		assertEquals(a.getString(R.string.account_change_pwd_invalid), toastAfter(() -> click(a, R.id.account_pwd_value)));
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	/** Confirm: offline at the server, the guest id back in USER_INFO, main screen. */
	@Test
	public void logout() {
		// touch() goes through the window, so the logout row and the dialog's confirm button must
		// actually be visible.
		touch(a.findViewById(R.id.account_phone_value));
		touch(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
		idleUntil(a::isFinishing, 10000);
		// The guest id is waited for separately, because it can be written after the page is
		// already finishing.
		idleUntil(() -> GUEST.equals(pref("USER_INFO", "USER_ID")), 5000);
		assertTrue(StringUtils.isEmpty(pref("USER_INFO", "USER_PHONE")));
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Every activity left on the app's stack, other than the account page, must be finishing.
		assertTrue(AppManager.getActivityStack().stream().filter(x -> !(x instanceof AccountActivity)).allMatch(Activity::isFinishing));
	}
}
