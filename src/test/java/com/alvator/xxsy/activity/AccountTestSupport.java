package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.GUEST;
import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.next;
import static com.alvator.xxsy.AppTestSupport.smsCode;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.StringUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Account tests' shared steps: a user registered through RegisterActivity, auto-login, prefs, typing and toasts. */
final class AccountTestSupport {
	private AccountTestSupport() {
	}

	static Context ctx() {
		return RuntimeEnvironment.getApplication();
	}

	static String pref(String file, String key) {
		return PrefsReader.getString2(ctx(), file, key);
	}

	/** Runs click and returns the toast it leads to (after a request, once the reply is in). */
	static String toastAfter(Runnable click) {
		ShadowToast.reset();
		click.run();
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
		return ShadowToast.getTextOfLatestToast();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** LauncherActivity past the guide (this version has run before), once its auto-login with USER_INFO has answered. */
	static LauncherActivity autoLogin() {
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		PrefsWriter.putInt(ctx(), "GUIDE_FILE", "GUIDE_ISFIRST", StringUtils.getVersionCode(ctx()));
		LauncherActivity l = Robolectric.buildActivity(LauncherActivity.class).setup().get();
		idleUntil(() -> xmppStarted() || GUEST.equals(pref("USER_INFO", "USER_ID")), 10000);
		return l;
	}

	/** Whether a login started the XMPP service (it does so only on success). */
	static boolean xmppStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null;
	}

	/** Registers phone/pwd through RegisterActivity with the server's SMS code; returns the complete-info screen. */
	static RegisterCompleteInfoActivity register(String phone, String pwd) {
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(r, R.id.register_phone_edit, phone);
		AppTestSupport.touch(r.getCodeButton);
		idleUntil(() -> r.codeSent, 10000);
		type(r, R.id.register_password_edit, pwd);
		type(r, R.id.register_code_edit, smsCode(phone));
		click(r, R.id.register_submit_btn);
		idleUntil(r::isFinishing, 10000);
		return next(r, RegisterCompleteInfoActivity.class);
	}

	/** A user registered with nickname nick; the prefs are back to a guest's afterwards. */
	static void registeredUser(String phone, String pwd, String nick) {
		RegisterCompleteInfoActivity c = register(phone, pwd);
		type(c, R.id.complete_info_nickname, nick);
		click(c, R.id.complete_info_submit_btn);
		idleUntil(c::isFinishing, 10000);
		PrefsWriter.clearPrefs(ctx(), "USER_INFO");
		PrefsWriter.clearPrefs(ctx(), "USER_PIC");
		AppTestSupport.start();
	}
}
