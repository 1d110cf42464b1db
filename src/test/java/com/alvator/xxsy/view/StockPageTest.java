/*
 * Tests the stock tab's WebTabPage with the same approach as the notice page: WebViewClient
 * callbacks are called directly and checked against the server's pick pages. Setup waits until
 * pick.html has loaded. The page's sub-tab RadioGroup picks which flagId page to fetch. Ordinary
 * page links are left to the WebView, while a stock link is intercepted and starts
 * CompanyActivity. The title JSON decides whether the back button or the sub-tab strip is shown,
 * and whether the avatar is hidden.
 */
package com.alvator.xxsy.view;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.pageTitle;
import static com.alvator.xxsy.AppTestSupport.serverGet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.net.URLDecoder;

/** The stock page (MainActivity tab 0, WebTabPage) with the server's pick pages; the WebView's callbacks are driven as a WebView would. */
@RunWith(RobolectricTestRunner.class)
public class StockPageTest {
	private MainActivity main;
	private WebTabPage page;
	private WebView web;

	@Before
	public void open() {
		main = AppTestSupport.startMain();
		page = ReflectionHelpers.getField(main, "stockView");
		web = page.getWebView();
		idleUntil(() -> url().contains("selectStock/pick.html"), 10000);
	}

	private String url() {
		return String.valueOf(shadowOf(web).getLastLoadedUrl());
	}

	private View view(int id) {
		return page.rootView.findViewById(id);
	}

	/**
	 * Returns the data.url field of the server's page response for the given flagId, the URL each
	 * sub-tab is expected to load.
	 */
	private static String pickUrl(String flagId) throws Exception {
		return new JSONObject(serverGet("app/selStockPageInter/getSelStockPageSelStockPageInter.dhtml?flagId=" + flagId)).getJSONObject("data").getString("url");
	}

	/** The WebView finished loading url: its title is the page's title. */
	private void finished(String url) {
		finished(url, pageTitle(url));
	}

	/**
	 * Hands the client a throwaway WebView whose getTitle returns the given title, which the page
	 * parses to set its navigation state.
	 */
	private void finished(String url, String title) {
		shadowOf(web).getWebViewClient().onPageFinished(new WebView(main) {
			@Override
			public String getTitle() {
				return title;
			}
		}, url);
	}

	private boolean avatarShown() {
		return ReflectionHelpers.<View>getField(main, "avatarView").getVisibility() == View.VISIBLE;
	}

	@Test
	public void subTabsLoadTheServersPages() throws Exception {
		assertEquals(pickUrl("1"), url());
		// The title bar that carries the refresh controls stays hidden on a normal load.
		assertEquals(View.GONE, view(R.id.title_layout).getVisibility());
		((RadioGroup) view(R.id.web_tab_container)).check(R.id.title_research);
		idleUntil(() -> url().contains("flagId=2"), 10000);
		assertEquals(pickUrl("2"), url());
		((RadioGroup) view(R.id.web_tab_container)).check(R.id.title_news);
		idleUntil(() -> url().contains("flagId=1"), 10000);
		assertEquals(pickUrl("1"), url());
	}

	@Test
	public void titleJsonDrivesBackRefreshAndTabs() throws Exception {
		String first = url();
		finished(first);
		idleUntil(() -> web.getVisibility() == View.VISIBLE, 10000);
		assertEquals(View.GONE, view(R.id.back_button).getVisibility());
		String second = first.replace("page=1", "page=2");
		// Unlike the notice panel, the stock page does not intercept ordinary page links, so the
		// test loads the URL itself.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, second));
		web.loadUrl(second);
		finished(second);
		idleUntil(() -> view(R.id.back_button).getVisibility() == View.VISIBLE, 10000);
		// On a later page the sub-tab strip hides and the back button replaces it.
		assertEquals(View.GONE, view(R.id.web_tab_container).getVisibility());
		ShadowLooper.idleMainLooper();
		assertFalse(avatarShown());

		// Refresh reloads the current page; back returns to first, and finishing it restores the
		// tabs and avatar.
		view(R.id.refresh_button).performClick();
		assertEquals(second, url());
		view(R.id.back_button).performClick();
		assertEquals(first, url());
		finished(first);
		idleUntil(() -> view(R.id.web_tab_container).getVisibility() == View.VISIBLE, 10000);
		assertEquals(View.GONE, view(R.id.back_button).getVisibility());
		ShadowLooper.idleMainLooper();
		assertTrue(avatarShown());

		web.loadUrl(second);
		finished(second);
		// The back key is only tested once getFlagValue() reports 1, the state that the second
		// page's title sets.
		idleUntil(() -> page.getFlagValue() == 1, 10000);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(first, url());
	
		// a title without "type" counts as a first page
		finished(first, "{\"currpage\":\"" + first + "\",\"prepage\":\"\"}");
		idleUntil(() -> view(R.id.web_tab_container).getVisibility() == View.VISIBLE, 10000);
		assertEquals(View.GONE, view(R.id.back_button).getVisibility());
	}

	@Test
	public void stockLinkOpensCompany() throws Exception {
		// Fetches the loaded page's HTML by its path under the server root. The replaceAll uses
		// (?s) so that .*? can cross lines, and it keeps only the first href ending in /stock.
		String link = serverGet(url().substring(AppTestSupport.serverRoot().length())).replaceAll("(?s).*?<a href=\"([^\"]*/stock)\".*", "$1");
		// After decoding, the last segment is "stock", so for ".../N/C/stock" the name is N (third
		// from last) and the code is C (second from last).
		String[] parts = URLDecoder.decode(link, "utf-8").split("/");
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals("com.alvator.xxsy.activity.CompanyActivity", i.getComponent().getClassName());
		assertEquals(parts[parts.length - 3], i.getStringExtra("name"));
		assertEquals(parts[parts.length - 2], i.getStringExtra("secuCode"));
	}

	@Test
	public void errorShowsRefreshBarWhoseButtonReloads() throws Exception {
		WebViewClient client = shadowOf(web).getWebViewClient();
		// A load error shows the title bar, hides the WebView and clears the last loaded URL.
		client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", url());
		assertEquals(View.VISIBLE, view(R.id.title_layout).getVisibility());
		assertEquals(View.INVISIBLE, web.getVisibility());
		assertEquals("", url());
		// The menu button in the title bar reloads the pick page and hides the bar again.
		view(R.id.menu_button).performClick();
		idleUntil(() -> url().contains("pick.html"), 10000);
		assertEquals(View.GONE, view(R.id.title_layout).getVisibility());
		finished(url());
		idleUntil(() -> web.getVisibility() == View.VISIBLE, 10000);

		// A title that is not JSON counts as a failed page and shows the title bar again.
		finished(url(), "选股");
		assertEquals(View.VISIBLE, view(R.id.title_layout).getVisibility());
	}
}
