/*
 * Tests the notice tab's WebPanel inside a started MainActivity under Robolectric. The
 * WebViewClient callbacks are called directly rather than having real pages render. start() takes
 * the panel and its WebView out of the activity's private fields by reflection. openTab() checks
 * the tab and waits until the shadow WebView records a chance.html load. finished() acts as a page
 * finishing, and the panel reads that page's title as JSON naming the current and previous pages.
 * Tests then assert on the back and next buttons, the error panel, the activity's avatar view and
 * the last loaded URL.
 */
package com.alvator.xxsy.view;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.pageTitle;
import static com.alvator.xxsy.AppTestSupport.serverGet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The notice page (MainActivity tab 4, WebPanel) with the server's chance pages; the WebView's callbacks are driven as a WebView would. */
@RunWith(RobolectricTestRunner.class)
public class NoticePageTest {
	private MainActivity main;
	private WebPanel page;
	private WebView web;

	@Before
	public void start() {
		main = AppTestSupport.startMain();
		page = ReflectionHelpers.getField(main, "noticeView");
		web = page.webView;
	}

	private void openTab() {
		((RadioGroup) main.findViewById(R.id.maintab_group)).check(R.id.noticeTab);
		// The chance page URL only arrives once the tab's server fetch completes, so the test
		// idles until that load shows up rather than asserting at once.
		idleUntil(() -> url().contains("selectStock/chance.html"), 10000);
	}

	private String url() {
		// String.valueOf turns a null last-loaded URL into "null", so contains() and equals()
		// never throw before the first load.
		return String.valueOf(shadowOf(web).getLastLoadedUrl());
	}

	private View view(int id) {
		return page.rootView.findViewById(id);
	}

	private void finished(String url, String title) {
		// The client gets a throwaway WebView whose getTitle returns the chosen string, so the
		// panel sees exactly the title the test decides.
		shadowOf(web).getWebViewClient().onPageFinished(new WebView(main) {
			@Override
			public String getTitle() {
				return title;
			}
		}, url);
	}

	@Test
	public void tabLoadsTheServersChancePage() throws Exception {
		openTab();
		// The tab must load exactly the data.url field of the server's chance-page response.
		assertEquals(new JSONObject(serverGet("app/chanceInter/getChancePageChanceInter.dhtml")).getJSONObject("data").getString("url"), url());
		assertEquals(View.GONE, view(R.id.layout_error).getVisibility());
		assertEquals(View.GONE, view(R.id.page_back).getVisibility());
	}

	@Test
	public void titleJsonDrivesPrevAndNext() {
		openTab();
		String first = url();
		String second = first.replace("page=1", "page=2");
		// Returning true means the panel took over the navigation and loaded the URL itself, which
		// the next assertion confirms.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, second));
		assertEquals(second, url());
		finished(second, pageTitle(second));
		idleUntil(() -> view(R.id.page_back).getVisibility() == View.VISIBLE, 10000);
		ShadowLooper.idleMainLooper();
		// On a page after the first, the activity's avatar view is hidden.
		assertFalse(ReflectionHelpers.<View>getField(main, "avatarView").getVisibility() == View.VISIBLE);
		// Loading about:blank first means the next click's effect can be seen as the URL changing
		// back to second.
		web.loadUrl("about:blank");
		view(R.id.page_next).performClick();
		assertEquals(second, url());
		view(R.id.page_back).performClick();
		assertEquals(first, url());
		finished(first, pageTitle(first));
		idleUntil(() -> view(R.id.page_back).getVisibility() == View.GONE, 10000);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, ReflectionHelpers.<View>getField(main, "avatarView").getVisibility());

		web.loadUrl(second);
		finished(second, pageTitle(second));
		idleUntil(() -> "1".equals(page.pageType), 10000);
		// The activity's back key is only expected to step back after pageType reaches "1", which
		// the preceding wait ensures.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(first, url());
	
		// a title without "type" counts as a first page
		finished(first, "{\"currpage\":\"" + second + "\",\"prepage\":\"\"}");
		idleUntil(() -> view(R.id.page_back).getVisibility() == View.GONE, 10000);
	}

	@Test
	public void pageErrorOrPlainTitleShowsErrorPanelWhoseReloadRefetches() {
		openTab();
		String first = url();
		// A connection error must show the error panel, hide the WebView and leave the last loaded
		// URL empty.
		shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", first);
		assertEquals(View.VISIBLE, view(R.id.layout_error).getVisibility());
		assertEquals(View.INVISIBLE, web.getVisibility());
		assertEquals("", url());
		// Reload fetches the page URL again, hides the error panel, and the WebView comes back
		// only after a page finishes with a proper title.
		view(R.id.btn_reload).performClick();
		idleUntil(() -> first.equals(url()), 10000);
		assertEquals(View.GONE, view(R.id.layout_error).getVisibility());
		finished(first, pageTitle(first));
		idleUntil(() -> web.getVisibility() == View.VISIBLE, 10000);

		// A plain title that is not JSON is treated like a failed load and brings the error panel
		// back.
		finished(first, "机会");
		assertEquals(View.VISIBLE, view(R.id.layout_error).getVisibility());
	}

	@Test
	public void failedFetchShowsErrorPanelAndNextRefetches() {
		// The network switch is restored in finally so it never outlives this test, even if the
		// wait below times out.
		AppTestSupport.network(false);
		try {
			((RadioGroup) main.findViewById(R.id.maintab_group)).check(R.id.noticeTab);
			idleUntil(() -> view(R.id.layout_error).getVisibility() == View.VISIBLE, 10000);
		} finally {
			AppTestSupport.network(true);
		}
		// When the fetch has failed, next retries the server fetch instead of paging.
		view(R.id.page_next).performClick();
		idleUntil(() -> url().contains("selectStock/chance.html"), 10000);
		assertEquals(View.GONE, view(R.id.layout_error).getVisibility());
	}
}
