/*
 * Builds MainActivity with a seeded user id and timer setting, as the launcher leaves it, against
 * stubs/server. Tests walk the five pages and check that each loads on its first show. They cover
 * the start-up checks that depend on the server's error flag and version, and the refresh flags
 * read on resume. They also check that back closes the sliding menu before a second press exits,
 * and that each menu item opens its screen.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.serverGet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.PrefsWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** MainActivity's five pages, its start-up checks, resume flags, back key and sliding menu, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Kept so tests can pause and resume the same activity.
	 */
	private ActivityController<MainActivity> controller;

	/** Main as the launcher leaves it: a user id and the timer setting seeded by the startup task. */
	private MainActivity startMain(String userId) {
		AppTestSupport.start();
		Context c = RuntimeEnvironment.getApplication();
		PrefsWriter.putString(c, "USER_INFO", "USER_ID", userId);
		PrefsWriter.putInt(c, "TIMERTASK", "TIMERTASK_TIMES", 10000);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private static String lastUrl(WebView w) {
		return String.valueOf(shadowOf(w).getLastLoadedUrl());
	}

	private static int rows(View root, int listId) {
		ListView list = (ListView) root.findViewById(listId);
		// A list with no adapter yet counts as 0 rows.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	private static String started(MainActivity a) {
		// The looper is idled first so starts that were posted are recorded. Explicit intents give
		// their short class name; others give their data, such as a download URL.
		ShadowLooper.idleMainLooper();
		Intent i = shadowOf(a).getNextStartedActivity();
		return i.getComponent() != null ? i.getComponent().getShortClassName() : i.getDataString();
	}

	@Test
	public void tabsAndPagerShowFivePagesEachLoadingOnFirstShow() {
		MainActivity a = startMain("u" + AppTestSupport.newPhone());
		// The first page is a WebView whose content is pick.html.
		idleUntil(() -> lastUrl(a.stockView.getWebView()).contains("selectStock/pick.html"), 10000);
		a.tabGroup.check(R.id.stockPoolTab);
		assertEquals(1, a.currentTab);
		TextView tab = (TextView) a.findViewById(R.id.stockPoolTab);
		int bg = ((ColorDrawable) tab.getBackground().getCurrent()).getColor();
		// Compares the luminance of the checked tab's background and text colour. White text on
		// black differs by 1.0 and passes; colours closer than 0.4 fail.
		assertTrue("checked tab text unreadable", Math.abs(Color.luminance(bg) - Color.luminance(tab.getCurrentTextColor())) > 0.4);
		idleUntil(() -> rows(a.attentionView.rootView, R.id.listView_Detail) == 3, 10000);
		assertFalse(a.attentionView.refreshEnabled);
		a.tabGroup.check(R.id.quoteTab);
		idleUntil(() -> a.fundView.listPage.listView.getRefreshableView().getAdapter() != null
				&& a.fundView.listPage.listView.getRefreshableView().getAdapter().getCount() > 0, 10000);
		assertFalse(a.fundView.listPage.needsLoad);
		a.tabGroup.check(R.id.strategyTab);
		TextView count = (TextView) a.infoView.rootView.findViewById(R.id.find_trade_count0);
		idleUntil(() -> count.getText().toString().matches(".*\\d.*"), 10000);
		assertFalse(a.infoView.needsLoad);
		a.tabGroup.check(R.id.noticeTab);
		idleUntil(() -> lastUrl(a.noticeView.webView).contains("selectStock/chance.html"), 10000);
		assertFalse(a.noticeView.needsLoad);
		// Moving the pager also updates currentTab, so tab and pager stay in step both ways.
		a.viewPager.setCurrentItem(0, false);
		assertEquals(0, a.currentTab);
		assertFalse(a.stockView.needsLoad);
	}

	@Test
	public void startChecksResetStateOnErrorFlagAndShowUpdateBadge() {
		// Setting errorFlag to 0 on the server makes main clear the refresh flag and show the
		// update badge. The finally block sets it back to 1 so later tests see the normal server.
		serverGet("debug/set?errorFlag=0");
		try {
			MainActivity a = startMain(AppTestSupport.GUEST);
			View badge = a.slidingMenu.findViewById(R.id.menu_mode_text);
			idleUntil(() -> badge.getVisibility() == View.VISIBLE && AppManager.getRefreshFlag() == null, 10000);
		} finally {
			serverGet("debug/set?errorFlag=1");
		}
	}

	@Test
	public void resumeReadsRefreshFlagsOnce() {
		String user = AppTestSupport.register(AppTestSupport.newPhone(), "h");
		MainActivity a = startMain(user);
		idleUntil(() -> lastUrl(a.stockView.getWebView()).contains("selectStock/pick.html"), 10000);
		// With flagValue "1", pausing sends rtUpdateTag = 0 to the page and resuming sends 1, and
		// the resume empties the refresh flag.
		ReflectionHelpers.setField(a.stockView, "flagValue", "1");
		controller.pause();
		assertEquals("javascript:rtUpdateTag = 0;", lastUrl(a.stockView.getWebView()));
		controller.resume();
		assertEquals("javascript:rtUpdateTag = 1;", lastUrl(a.stockView.getWebView()));
		assertEquals("", AppManager.getRefreshFlag());
		ReflectionHelpers.setField(a.stockView, "flagValue", "0");

		a.tabGroup.check(R.id.stockPoolTab);
		idleUntil(() -> rows(a.attentionView.rootView, R.id.listView_Detail) == 3, 10000);
		// Follows 830002 directly at the server, so only the ATTENTION_COMPANY flag on resume can
		// bring the table to four rows.
		serverGet("app/companyInter/attentionCompanyCompanyInter.dhtml?secuCode=830002&user=" + user);
		AppManager.setRefreshFlag("ATTENTION_COMPANY");
		controller.pause().resume();
		idleUntil(() -> rows(a.attentionView.rootView, R.id.listView_Detail) == 4, 10000);
		assertEquals("", AppManager.getRefreshFlag());

		// CHANGE_PIC makes the resume reread the stored nickname into the menu.
		PrefsWriter.putString(a, "USER_INFO", "USER_NICK", "小明");
		AppManager.setRefreshFlag("CHANGE_PIC");
		controller.pause().resume();
		assertEquals("小明", a.menuView.userNameText.getText().toString());

		a.tabGroup.check(R.id.strategyTab);
		// REFRESH_MAIN on the info tab sets refreshOtherFlag to 1, and switching to the attention
		// tab clears it to 0.
		AppManager.setRefreshFlag("REFRESH_MAIN");
		controller.pause().resume();
		assertEquals(1, a.refreshOtherFlag);
		a.tabGroup.check(R.id.stockPoolTab);
		assertEquals(0, a.refreshOtherFlag);
		assertEquals("", AppManager.getRefreshFlag());
	}

	@Test
	public void backClosesMenuThenExitsOnSecondPress() {
		MainActivity a = startMain(AppTestSupport.GUEST);
		a.avatarView.performClick();
		assertTrue(a.slidingMenu.isMenuShowing());
		// With the menu open, back is consumed and only closes the menu.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(a.slidingMenu.isMenuShowing());
		a.tabGroup.check(R.id.quoteTab);
		// On another tab the first back shows the exit toast and leaves the process alive; the
		// second back kills it.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
		assertEquals(a.getString(R.string.main_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void menuItemsOpenTheirScreensAndCheckTheVersion() {
		MainActivity a = startMain(AppTestSupport.GUEST);
		a.avatarView.performClick();
		a.menuView.avatarView.performClick();
		assertEquals(".activity.LoginActivity", started(a));
		// Once a user id is stored, the same avatar opens the account screen in place of login.
		PrefsWriter.putString(a, "USER_INFO", "USER_ID", "u" + AppTestSupport.newPhone());
		a.menuView.avatarView.performClick();
		assertEquals(".activity.AccountActivity", started(a));
		a.menuView.upperItemLayout.performClick();
		assertEquals(".activity.AboutUsActivity", started(a));
		a.menuView.lowerItemLayout.performClick();
		assertEquals(".activity.WorkTogetherActivity", started(a));

		// While the server reports version 2, the middle item starts the APK download. After
		// version=1 it shows the up-to-date toast instead, and the finally block restores version
		// 2 for other tests.
		a.menuView.middleItemLayout.performClick();
		idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 10000);
		assertTrue(started(a).endsWith("/app/resource/app/xxsy.apk"));
		serverGet("debug/set?version=1");
		try {
			a.menuView.middleItemLayout.performClick();
			idleUntil(() -> a.getString(R.string.version_is_latest).equals(ShadowToast.getTextOfLatestToast()), 10000);
		} finally {
			serverGet("debug/set?version=2");
		}
		// Tapping the user area closes the sliding menu.
		a.menuView.userLayout.performClick();
		assertFalse(a.slidingMenu.isMenuShowing());
	}
}
