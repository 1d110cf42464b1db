/*
 * Tests the attention tab's HomeView for a user who is freshly logged in for each test against the
 * server stubs. open() builds MainActivity, checks the stock-pool tab and waits until the list has
 * an adapter or the empty layout shows. Tests read HomeView's fields directly: tabNames rows, the
 * chartAdapter's cell arrays, popupWindow and refreshTimer. They cross-check follow state on the
 * server with followedCodes(user). tearDown puts back the default time zone captured at
 * construction, because localTime-based tests change the clock the code reads. It also stops
 * auto-refresh so that no timer keeps running into the next test.
 */
package com.alvator.xxsy.view;

import static com.alvator.xxsy.AppTestSupport.followedCodes;
import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.localTime;
import static com.alvator.xxsy.AppTestSupport.loginNewUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.MainActivity;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.TradingTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/** The attention page (MainActivity tab 1) of a logged-in user against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class WatchListTest {
	private ActivityController<MainActivity> main;
	private String user;
	/**
	 * JUnit creates a new instance for each test, so this holds the default zone from before that
	 * test changed anything.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void setUp() {
		AppTestSupport.start();
		user = loginNewUser();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
		// main stays null in tests that never build the activity, such as the TradingTimer test.
		if (main != null) {
			main.get().attentionView.stopAutoRefresh();
		}
	}

	private HomeView open() {
		main = Robolectric.buildActivity(MainActivity.class).setup();
		((RadioGroup) main.get().findViewById(R.id.maintab_group)).check(R.id.stockPoolTab);
		HomeView h = main.get().attentionView;
		// Either outcome ends the wait: a filled list, or the empty layout when the user follows
		// nothing.
		idleUntil(() -> h.listView.getAdapter() != null || h.emptyLayout.getVisibility() == View.VISIBLE, 10000);
		return h;
	}

	private static void touch(View v, int action, float y) {
		// The event has down and event times of 0 and x fixed at 10; only the action and y vary.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	/** Long-presses row i and taps the popup item. */
	private static void popup(HomeView h, int i, int item) {
		// The popup must be showing before its item is tapped; otherwise the test fails here
		// rather than on a missing view.
		h.chartAdapter.getConvertViews()[i].findViewById(R.id.info_container).performLongClick();
		assertTrue(h.popupWindow.isShowing());
		h.popupWindow.getContentView().findViewById(item).performClick();
	}

	private static List<String> shownCodes(HomeView h) {
		List<String> codes = new ArrayList<>();
		for (Object row : h.tabNames) {
			// The code is the part after the "@", so a row "a@830001" gives "830001".
			codes.add(((String) row).split("@")[1]);
		}
		return codes;
	}

	@Test
	public void tableAndBannerFromServer() {
		HomeView h = open();
		// A new user starts with three follows in this order, and each gets one list row.
		assertEquals(Arrays.asList("830001", "830003", "830005"), shownCodes(h));
		assertEquals(3, h.listView.getAdapter().getCount());
		assertEquals("自选股", h.cornerTitle.getText().toString());
		assertEquals(4, h.headerRow.getChildCount());
		assertEquals(View.VISIBLE, h.tableLayout.getVisibility());
		assertEquals(3, h.dotLayout.getChildCount());
		assertEquals(View.GONE, h.errorLayout.getVisibility());
	}

	/** The banner rolls by itself; a tap opens its page (StaticPagesTest.bannerDetailPageFromHomeBanner). */
	@Test
	public void bannerRolls() {
		HomeView h = open();
		assertEquals(0, h.bannerPager.getCurrentItem());
		// Four seconds of main looper time are enough for the banner to move from item 0 to item 1
		// on its own.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(1, h.bannerPager.getCurrentItem());
	}

	@Test
	public void noFollowsShowsEmptyLayout() {
		// Unfollowing all three codes on the server before opening leaves the user with nothing to
		// list.
		AppTestSupport.serverGet("app/companyInter/unAttentionCompanyCompanyInter.dhtml?secuCode=830001,830003,830005&user=" + user);
		HomeView h = open();
		assertEquals(View.VISIBLE, h.emptyLayout.getVisibility());
		assertEquals(View.GONE, h.chartTitle.getVisibility());
		assertTrue(h.tabNames.isEmpty());
	}

	@Test
	public void offlineShowsErrorLayoutAndRetryLoads() {
		AppTestSupport.network(false);
		// open() is not used here because its wait never ends offline: no adapter is set and no
		// empty layout shows.
		main = Robolectric.buildActivity(MainActivity.class).setup();
		((RadioGroup) main.get().findViewById(R.id.maintab_group)).check(R.id.stockPoolTab);
		HomeView h = main.get().attentionView;
		idleUntil(() -> h.errorLayout.getVisibility() == View.VISIBLE, 10000);
		assertEquals(View.GONE, h.tableLayout.getVisibility());
		AppTestSupport.network(true);
		// Once the network is back, the error layout's button reloads and the full three-row table
		// appears.
		h.errorLayout.findViewById(R.id.home_error_btn).performClick();
		idleUntil(() -> h.tableLayout.getVisibility() == View.VISIBLE, 10000);
		assertEquals(View.GONE, h.errorLayout.getVisibility());
		assertEquals(3, h.tabNames.size());
	}

	@Test
	public void pullDownReloadsFromServer() {
		HomeView h = open();
		// The unfollow happens after the table has loaded, so 830003 stays on screen until the
		// pull-down reload.
		AppTestSupport.serverGet("app/companyInter/unAttentionCompanyCompanyInter.dhtml?secuCode=830003&user=" + user);
		// A drag from y 10 down to 600 is released. Refresh must be running just after release and
		// must end with the server's new list.
		touch(h.refreshScroll, MotionEvent.ACTION_DOWN, 10);
		touch(h.refreshScroll, MotionEvent.ACTION_MOVE, 300);
		touch(h.refreshScroll, MotionEvent.ACTION_MOVE, 600);
		touch(h.refreshScroll, MotionEvent.ACTION_UP, 600);
		assertTrue(AppTestSupport.refreshing(h.refreshScroll));
		idleUntil(() -> !AppTestSupport.refreshing(h.refreshScroll), 10000);
		assertEquals(Arrays.asList("830001", "830005"), shownCodes(h));
	}

	@Test
	public void menuTimerRefreshesQuotesInTradingHours() {
		// 10:30 falls inside trading hours, so the timer chosen below is allowed to run.
		localTime(10, 30);
		HomeView h = open();
		TextView price = h.chartAdapter.getCrTvs()[0][0];
		String shown = price.getText().toString();
		int colour = bg(price);
		// The price text and background are overwritten, so the wait only succeeds once a timer
		// refresh rewrites both.
		price.setText("x");
		price.setBackgroundColor(0);
		// Opening the menu through the head icon and choosing the second mode stores a period of
		// 5000 under TIMERTASK_TIMES.
		AppTestSupport.touch(main.get().findViewById(R.id.head_icon));
		AppTestSupport.touch(main.get().findViewById(R.id.menu_mode_second));
		idleUntil(() -> shown.equals(price.getText().toString()), 10000);
		assertEquals(5000, PrefsReader.getInt2(main.get(), "TIMERTASK", "TIMERTASK_TIMES"));
		assertEquals(colour, bg(price));
		// Tapping the label beside the mode group (child 0 of its parent) must not change the
		// stored period.
		View label = ((ViewGroup) main.get().findViewById(R.id.menu_mode_group).getParent()).getChildAt(0);
		AppTestSupport.touch(label);
		assertEquals(5000, PrefsReader.getInt2(main.get(), "TIMERTASK", "TIMERTASK_TIMES"));
		// The first mode stores 0 and leaves the refresh timer with no task.
		AppTestSupport.touch(main.get().findViewById(R.id.menu_mode_first));
		ShadowLooper.idleMainLooper();
		assertEquals(0, PrefsReader.getInt2(main.get(), "TIMERTASK", "TIMERTASK_TIMES"));
		assertTrue(ReflectionHelpers.getField(h.refreshTimer, "task") == null);
	}

	private static int bg(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	/** Cell colours follow the change column: up, down, flat, and "-100%" shown as "--". */
	@Test
	public void cellColoursFollowTheChange() {
		HomeView h = open();
		List<List<String>> rows = new ArrayList<>();
		// The four rows are identical except for the change column at index 1, so only that value
		// can explain the colour differences.
		for (String pct : new String[] { "1.25%", "-1.25%", "0.00%", "-100.00%" }) {
			rows.add(Arrays.asList("9.00", pct, "0.10", "100", "830001", "1", "1"));
		}
		CompanyListAdapter a = new CompanyListAdapter(h, main.get(), rows, Arrays.asList("a", "b", "c", "d"));
		// Each pair gives the expected background of cell 0 and the text colour of cell 1. Up is
		// green and green, down is gray and gray, flat is a yellow background with bg_back_color
		// text, and "-100.00%" is a gray background with bg_back_color text.
		int[][] expect = { { R.color.green_color, R.color.green_color }, { R.color.gray_color_2, R.color.gray_color_2 },
				{ R.color.yellow_color, R.color.bg_back_color }, { R.color.gray_color_2, R.color.bg_back_color } };
		for (int i = 0; i < 4; i++) {
			// getView fills the adapter's getCrTvs row for that position, which the assertions
			// then read.
			a.getView(i, null, h.listView);
			assertEquals(main.get().getColor(expect[i][0]), bg(a.getCrTvs()[i][0]));
			assertEquals(main.get().getColor(expect[i][1]), a.getCrTvs()[i][1].getCurrentTextColor());
		}
		assertEquals("--", a.getCrTvs()[3][1].getText().toString());
		assertEquals("830001", a.getTwoTvs()[0].getText().toString());
	}

	/** TradingTimer (watch list, company quote, market summary) runs only with a period and in 09:30-11:30 / 13:00-15:00 local time. */
	@Test
	public void timerRunsOnlyInTradingHours() {
		TradingTimer t = new TradingTimer(null);
		// Each case is {hour, minute, period, 1 if a task is expected}. For example, 9:29 and
		// 15:01 are outside trading hours, 11:31 falls in the midday gap, and 10:00 with period 0
		// gets no task despite being in hours.
		int[][] cases = { { 9, 29, 5000, 0 }, { 9, 31, 5000, 1 }, { 11, 31, 5000, 0 }, { 13, 1, 5000, 1 }, { 15, 1, 5000, 0 }, { 10, 0, 0, 0 } };
		for (int[] c : cases) {
			localTime(c[0], c[1]);
			t.start(c[2]);
			assertEquals(c[0] + ":" + c[1] + "/" + c[2], c[3] == 1, ReflectionHelpers.getField(t, "task") != null);
			t.stop();
			// stop() runs after every case and enabled is set to true again, so each case starts
			// from the same state.
			t.enabled = true;
		}
	}

	@Test
	public void longPressUnfollowsAfterConfirm() {
		HomeView h = open();
		// The default item on row 1 asks for confirmation first; cancel leaves all three follows
		// on the server.
		popup(h, 1, R.id.tv_sort_default);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.cancel_btn).performClick();
		assertEquals(3, followedCodes(user).size());
		popup(h, 1, R.id.tv_sort_default);
		ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
		// Confirming removes 830003 both from the list and from the server, followed by a toast.
		idleUntil(() -> h.tabNames.size() == 2, 10000);
		assertEquals(Arrays.asList("830001", "830005"), shownCodes(h));
		assertEquals(Arrays.asList("830001", "830005"), followedCodes(user));
		assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longPressPinsToTop() {
		HomeView h = open();
		// The pin item on row 2 closes the popup and moves 830005 to the top, both on screen and
		// in the server's stored order.
		popup(h, 2, R.id.tv_sort_up);
		assertFalse(h.popupWindow.isShowing());
		idleUntil(() -> shownCodes(h).indexOf("830005") == 0, 10000);
		assertEquals(Arrays.asList("830005", "830001", "830003"), shownCodes(h));
		assertEquals(Arrays.asList("830005", "830001", "830003"), followedCodes(user));
	}

	@Test
	public void rowTapOpensCompany() {
		HomeView h = open();
		View row = h.chartAdapter.getConvertViews()[0];
		AppTestSupport.touch(row.findViewById(R.id.two_textview));
		Intent i = shadowOf(main.get()).getNextStartedActivity();
		assertEquals("com.alvator.xxsy.activity.CompanyActivity", i.getComponent().getClassName());
		assertEquals("830001", i.getStringExtra("secuCode"));
		assertEquals("华信科技", i.getStringExtra("name"));
		// Column 3's cell sits two levels under the row's horizontalScrollView, so scrolling that
		// view moves the quote cells.
		assertEquals(row.findViewById(R.id.horizontalScrollView), h.chartAdapter.getCrTvs()[0][3].getParent().getParent());
	}

	/** A sideways drag on the header scrolls it and the rows; the pager stays on the page its checked tab names. */
	@Test
	public void headerScrollsSidewaysUnderAFinger() {
		HomeView h = open();
		View header = h.rootView.findViewById(R.id.scrollView_title), root = header.getRootView();
		int[] at = new int[2];
		header.getLocationInWindow(at);
		// The drag runs along the header's vertical middle, in window coordinates.
		int y = at[1] + header.getHeight() / 2;
		for (int i = 0; i <= 10; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// There are eleven events 20 ms apart, starting one pixel inside the header's right
			// edge and moving 10 px left each step: a 100 px leftward drag ending in ACTION_UP.
			root.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, action, at[0] + header.getWidth() - 1 - i * 10, y, 0));
		}
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		View pager = main.get().findViewById(R.id.viewpager);
		assertEquals(R.id.stockPoolTab, ((RadioGroup) main.get().findViewById(R.id.maintab_group)).getCheckedRadioButtonId());
		// A scrollX of one pager width means the pager is still on page 1, the page of the checked
		// stock-pool tab.
		assertEquals(pager.getWidth(), pager.getScrollX());
		assertTrue(header.getScrollX() > 0);
		// The header and the first row share the same horizontal offset after the drag.
		assertEquals(header.getScrollX(), h.chartAdapter.getConvertViews()[0].findViewById(R.id.horizontalScrollView).getScrollX());
	}
}
