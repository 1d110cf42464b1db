/*
 * Drives each web-page screen reachable from About, plus the ones opened from RegisterActivity and
 * from the home banner, and checks their titles, the page they load, the loading tip and how they
 * handle a failed load. about() walks from MainActivity's sliding menu to About and keeps the
 * started MainActivity in main. loads() and fails() then fire the WebViewClient callbacks by hand
 * on each screen's WebView, because the shadow WebView only records the URL it was asked to load.
 * Each test ends by pressing the screen's back button and checking that the activity finishes.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.next;
import static com.alvator.xxsy.AppTestSupport.pageTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.view.HomeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** About (from the sliding menu) and the web-page screens it and others open, against stubs/server's pages. */
@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest {
	/**
	 * The MainActivity started by about() or by the banner test.
	 */
	private MainActivity main;

	/**
	 * Taps the avatar to open the sliding menu, then its upper item, and returns the
	 * AboutUsActivity that this tap started, as found by next().
	 */
	private AboutUsActivity about() {
		main = AppTestSupport.startMain();
		main.avatarView.performClick();
		main.menuView.upperItemLayout.performClick();
		return next(main, AboutUsActivity.class);
	}

	/**
	 * Looks the row id up by a name built from the index, so i = 3 resolves
	 * "version_actionlayout03"; the tests here open rows 0, 1, 3 and 4.
	 */
	private static View row(AboutUsActivity a, int i) {
		return a.findViewById(a.getResources().getIdentifier("version_actionlayout0" + i, "id", a.getPackageName()));
	}

	private static WebView web(Activity a, int id) {
		return (WebView) a.findViewById(id);
	}

	/** Loading tip while the page loads, gone when it has; the page is one the server serves. */
	private static void loads(BaseActivity a, WebView w, String url, int tip) {
		// The screen must already have asked its WebView for exactly this URL before any callback
		// is fired.
		assertEquals(url, shadowOf(w).getLastLoadedUrl());
		// A non-empty title from pageTitle shows that the server really serves a page at this URL.
		assertFalse(pageTitle(url).isEmpty());
		WebViewClient client = shadowOf(w).getWebViewClient();
		client.onPageStarted(w, url, null);
		// Idling the main looper lets work posted by onPageStarted run, so the dialog is showing
		// by the time it is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(a.loadingDialog.isShowing());
		// The tip is a per-screen string resource passed in by the caller, for example
		// R.string.data_loading for XXSYActivity and R.string.loading for HelpActivity.
		assertEquals(a.getString(tip), a.tipView.getText().toString());
		client.onPageFinished(w, url);
		ShadowLooper.idleMainLooper();
		assertFalse(a.loadingDialog.isShowing());
	}

	/**
	 * The panel starts hidden. After a start followed by a host-lookup error on the last loaded
	 * URL, the dialog must be closed, the panel shown, and the WebView must have loaded an empty
	 * URL in place of the failed page.
	 */
	private static void fails(BaseActivity a, WebView w, int panel) {
		assertFalse(a.findViewById(panel).isShown());
		shadowOf(w).getWebViewClient().onPageStarted(w, "x", null);
		shadowOf(w).getWebViewClient().onReceivedError(w, WebViewClient.ERROR_HOST_LOOKUP, "down", shadowOf(w).getLastLoadedUrl());
		ShadowLooper.idleMainLooper();
		assertFalse(a.loadingDialog.isShowing());
		assertTrue(a.findViewById(panel).isShown());
		assertEquals("", shadowOf(w).getLastLoadedUrl());
	}

	private static String title(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** About shows the version; its rows open the pages below and feedback (FeedBackTest). */
	@Test
	public void aboutShowsVersion() throws Exception {
		AboutUsActivity a = about();
		// The version shown must equal the installed package's versionName as read from the
		// package manager.
		assertEquals(a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName, title(a, R.id.about_versionname));
		a.findViewById(R.id.back_button).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aboutXxsyPage() {
		AboutUsActivity about = about();
		row(about, 0).performClick();
		XXSYActivity a = next(about, XXSYActivity.class);
		assertEquals(a.getString(R.string.about_xxsy), title(a, R.id.main_title_text));
		loads(a, a.webView, ServerUrls.aboutUsUrl, R.string.data_loading);
		fails(a, a.webView, R.id.webview_parent);
		a.findViewById(R.id.main_back_button).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void helpPage() {
		AboutUsActivity about = about();
		row(about, 1).performClick();
		HelpActivity a = next(about, HelpActivity.class);
		assertEquals(a.getString(R.string.help_title), title(a, R.id.tv_help_title));
		loads(a, a.webView, ServerUrls.helpUrl, R.string.loading);
		fails(a, a.webView, R.id.face_layout);
		a.findViewById(R.id.btn_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void disclaimerPageFromAboutAndRegister() {
		AboutUsActivity about = about();
		row(about, 3).performClick();
		MianZeSMActivity a = next(about, MianZeSMActivity.class);
		assertEquals(a.getString(R.string.mianze_sm), title(a, R.id.main_title_text));
		loads(a, a.webView, ServerUrls.disclaimerUrl, R.string.main_dialog_forex_loading);
		fails(a, a.webView, R.id.webview_parent);
		a.findViewById(R.id.main_back_button).performClick();
		assertTrue(a.isFinishing());
		// RegisterActivity opens the same disclaimer screen; there the WebView is found by its
		// R.id.endorse_webview id rather than through the webView field.
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		register.findViewById(R.id.register_mianze_text).performClick();
		assertEquals(ServerUrls.disclaimerUrl, shadowOf(web(next(register, MianZeSMActivity.class), R.id.endorse_webview)).getLastLoadedUrl());
	}

	@Test
	public void workTogetherPage() {
		AboutUsActivity about = about();
		row(about, 4).performClick();
		WorkTogetherActivity a = next(about, WorkTogetherActivity.class);
		assertEquals(a.getString(R.string.work_together), title(a, R.id.main_title_text));
		loads(a, a.webView, ServerUrls.collaborationUrl, R.string.data_loading);
		fails(a, a.webView, R.id.webview_parent);
		a.findViewById(R.id.main_back_button).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void registerDealPageFromRegister() {
		// This test skips about() and builds RegisterActivity directly, so it calls start()
		// itself.
		AppTestSupport.start();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		register.findViewById(R.id.register_deal_text).performClick();
		RegisterDealActivity a = next(register, RegisterDealActivity.class);
		assertEquals(a.getString(R.string.register_deal), title(a, R.id.main_title_text));
		loads(a, a.webView, ServerUrls.protocolUrl, R.string.data_loading);
		fails(a, a.webView, R.id.webview_parent);
		a.findViewById(R.id.main_back_button).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void bannerDetailPageFromHomeBanner() {
		// Checking stockPoolTab shows the HomeView, whose banner pager exists only after its data
		// arrives, hence the wait.
		main = AppTestSupport.startMain();
		((RadioGroup) main.findViewById(R.id.maintab_group)).check(R.id.stockPoolTab);
		HomeView h = main.attentionView;
		idleUntil(() -> h.bannerPager != null, 10000);
		// A down and an up at the same point count as a tap on the current banner.
		h.bannerPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		h.bannerPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		// peek leaves the intent queued, so next() can still start from it while its title and
		// webUrl extras are kept for the checks.
		Intent i = shadowOf(main).peekNextStartedActivity();
		BannerDetailActivity a = next(main, BannerDetailActivity.class);
		assertEquals(i.getStringExtra("title"), title(a, R.id.bannrt_details_title));
		WebView w = web(a, R.id.banner_details_content);
		loads(a, w, i.getStringExtra("webUrl"), R.string.loading);
		// A link to the APK must be taken over by the client (true is returned): no loading
		// dialog, the WebView keeps its current page, and an ACTION_VIEW intent for the APK URL is
		// started instead.
		String apk = AppTestSupport.serverRoot() + "app/resource/app/xxsy.apk";
		assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, apk));
		ShadowLooper.idleMainLooper();
		assertFalse(a.loadingDialog.isShowing());
		assertEquals(i.getStringExtra("webUrl"), shadowOf(w).getLastLoadedUrl());
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(apk, view.getDataString());
		// An error reported for the APK URL must not bring the loading dialog back.
		shadowOf(w).getWebViewClient().onReceivedError(w, WebViewClient.ERROR_HOST_LOOKUP, "down", apk);
		ShadowLooper.idleMainLooper();
		assertFalse(a.loadingDialog.isShowing());
		a.findViewById(R.id.back_button).performClick();
		assertTrue(a.isFinishing());
	}
}
