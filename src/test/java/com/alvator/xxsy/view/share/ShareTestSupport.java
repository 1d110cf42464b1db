/*
 * Holds the static state and helpers that both share tests use. start resets everything. toast,
 * weChatAnswered and qqShared poll until an outcome shows. Three Robolectric shadows write what
 * they see into the static fields, then call the real SDK code through reflector with @Direct. The
 * fields are static so the tests can read what the shadows, which Robolectric creates, wrote.
 * start has to run before each test.
 */
package com.alvator.xxsy.view.share;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.utils.WeiboHelper;
import com.alvator.xxsy.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.legacy.StatusesAPI;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;

import java.lang.reflect.Proxy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * Share tests' shared steps. The shadows pass every call on to the SDK stand-ins and note what reached them
 * (a Weibo open-API post, a QQ share); with weiboMissing the Weibo app reports no API support (not installed).
 */
public final class ShareTestSupport {
	/**
	 * When true, the proxy built in createWeiboAPI answers isWeiboAppSupportAPI with false and
	 * passes every other call through.
	 */
	static boolean weiboMissing;
	/**
	 * Text of the last StatusesAPI.update, and null until an open-API post. volatile makes a write
	 * from another thread visible to idleUntil's polling.
	 */
	static volatile String weiboPost;
	/**
	 * Context given to the most recent StatusesAPI constructor.
	 */
	static Context weiboContext;
	/**
	 * Params of the last shareToQQ call; tests set it to null to detect a later share.
	 */
	static volatile Bundle qqParams;

	private ShareTestSupport() {
	}

	/** The launcher's state, no valid Weibo token, no Weibo login yet, nothing shared yet. */
	static void start() {
		AppTestSupport.start();
		WeiboHelper.ssoHandler = null;
		weiboMissing = false;
		weiboPost = null;
		weiboContext = null;
		qqParams = null;
		// Weibo token prefs are rebuilt with uid "1", an empty access_token and the longest
		// expiry. The token is present but empty, which forces a login on the first Weibo share.
		RuntimeEnvironment.getApplication().getSharedPreferences("com_weibo_sdk_android", 0).edit().clear()
				.putString("uid", "1").putString("access_token", "").putLong("expires_in", Long.MAX_VALUE).commit();
	}

	/** The Weibo app's answer shows the app's toast. */
	static void toast(String text) {
		// Waits up to 5 s for a matching latest toast. reset then drops it, so the next call
		// cannot match the same toast again.
		idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
		ShadowToast.reset();
	}

	/** WeChat was started (a link share sends from a worker thread) with a request whose transaction starts with kind; its answer closes WXEntryActivity. */
	static void weChatAnswered(String kind) {
		// peek waits without consuming the intent. getNext then takes it off, so a second call
		// inspects the next started activity.
		idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
		Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
		assertTrue(wx.getStringExtra("_wxapi_baseresp_transaction").startsWith(kind));
		// Building WXEntryActivity from the intent delivers WeChat's answer, and the activity must
		// then be finishing.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, wx).setup().get().isFinishing());
	}

	static void qqShared() {
		idleUntil(() -> qqParams != null, 5000);
	}

	@Implements(WeiboShareSDK.class)
	public static class ShadowWeiboShareSDK {
		@Implementation
		protected static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
			// @Static @Direct calls the real createWeiboAPI and skips this shadow, which would
			// otherwise call itself.
			IWeiboShareAPI api = reflector(SdkReflector.class).createWeiboAPI(context, appKey);
			// Every call except isWeiboAppSupportAPI under weiboMissing goes to the real API
			// through m.invoke.
			return (IWeiboShareAPI) Proxy.newProxyInstance(IWeiboShareAPI.class.getClassLoader(), new Class<?>[] { IWeiboShareAPI.class },
					(p, m, a) -> weiboMissing && m.getName().equals("isWeiboAppSupportAPI") ? Boolean.FALSE : m.invoke(api, a));
		}
	}

	@ForType(WeiboShareSDK.class)
	interface SdkReflector {
		@Static
		@Direct
		IWeiboShareAPI createWeiboAPI(Context context, String appKey);
	}

	@Implements(StatusesAPI.class)
	public static class ShadowStatusesAPI {
		@RealObject
		StatusesAPI real;

		@Implementation
		protected void __constructor__(Context context, String appKey, Oauth2AccessToken token) {
			// Records the context the open-API client is built with, which the Weibo tests assert
			// is non-null.
			weiboContext = context;
		}

		@Implementation
		protected void update(String content, String lat, String lon, RequestListener listener) {
			// Recorded before the real call, so the text is visible even if the real request
			// fails.
			weiboPost = content;
			reflector(StatusesReflector.class, real).update(content, lat, lon, listener);
		}
	}

	@ForType(StatusesAPI.class)
	interface StatusesReflector {
		@Direct
		void update(String content, String lat, String lon, RequestListener listener);
	}

	@Implements(QQShare.class)
	public static class ShadowQQShare {
		@RealObject
		QQShare real;

		@Implementation
		protected void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
			// Recorded before handing off to the real QQShare, for the same reason as update.
			qqParams = params;
			reflector(QQShareReflector.class, real).shareToQQ(activity, params, listener);
		}
	}

	@ForType(QQShare.class)
	interface QQShareReflector {
		@Direct
		void shareToQQ(Activity activity, Bundle params, IUiListener listener);
	}
}
