package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.registered;
import static com.alvator.xxsy.AppTestSupport.serverGet;
import static com.alvator.xxsy.AppTestSupport.start;
import static com.alvator.xxsy.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Weibo and WeChat sign-in through the SDK stand-ins, then the server login (loginFlag sina / wx). The stand-ins
 * always give the same identity, so the first login of a server's life goes to complete info, any later one
 * straight back to main: each test logs in twice and asks the server beforehand whether the identity is new.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {
	@Before
	public void setUp() {
		start();
	}

	/** Checks where a finished social login went: complete info (with the social nickname) for a new identity. */
	private void assertLoggedIn(LoginActivity l, String flag, String name, boolean known, String nickPrefix) {
		idleUntil(l::isFinishing, 10000);
		assertEquals(flag, pref("USER_INFO", "LOGIN_FLAG"));
		assertEquals(name, pref("USER_INFO", "USER_PHONE"));
		Intent next = shadowOf(l).getNextStartedActivity();
		if (known) {
			assertNull(next);
			assertEquals("REFRESH_MAIN", AppManager.getRefreshFlag());
		} else {
			assertEquals(RegisterCompleteInfoActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(nickPrefix, next.getStringExtra("nickName").substring(0, nickPrefix.length()));
		}
	}

	@Test
	public void weiboLogin() {
		String uid = String.valueOf("YOUR_WEIBO_APP_KEY".hashCode() & 0x7fffffffL);
		for (int i = 0; i < 2; i++) {
			boolean known = registered(uid);
			LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
			click(l, R.id.btn_sina_login);
			assertLoggedIn(l, "sina", uid, known, "微博用户");
			AppManager.setRefreshFlag("");
		}
	}

	@Test
	public void weChatLogin() {
		String openid = serverGet("sns/oauth2/access_token?code=wx-YOUR_WECHAT_APP_ID").replaceAll(".*\"openid\": *\"(\\w+)\".*", "$1");
		for (int i = 0; i < 2; i++) {
			boolean known = registered(openid);
			AppManager.getActivityStack().clear();
			LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
			click(l, R.id.btn_wechat_login);
			WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(l).getNextStartedActivity()).setup().get();
			assertLoggedIn(l, "wx", openid, known, "微信用户");
			idleUntil(wx::isFinishing, 5000);
			AppManager.setRefreshFlag("");
		}
	}
}
