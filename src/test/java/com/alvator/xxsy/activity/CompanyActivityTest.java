/*
 * Tests CompanyActivity, opened through CompanyTestSupport.open, against the test server. Quote
 * header values are compared with what serverGet returns for the same code, and the colours must
 * follow whether the quote rises or falls. Follow state, pull-down reload, the sticky tab bars and
 * the timed quote refresh are also exercised. tearDown shares the static controller held by
 * CompanyTestSupport and stops the activity's refresh timer. It also restores the default time
 * zone captured in the field, undoing any change a test made through localTime.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.followedCodes;
import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.localTime;
import static com.alvator.xxsy.AppTestSupport.loginNewUser;
import static com.alvator.xxsy.AppTestSupport.pull;
import static com.alvator.xxsy.AppTestSupport.serverGet;
import static com.alvator.xxsy.activity.CompanyTestSupport.controller;
import static com.alvator.xxsy.activity.CompanyTestSupport.drawableRes;
import static com.alvator.xxsy.activity.CompanyTestSupport.open;
import static com.alvator.xxsy.activity.CompanyTestSupport.scrollTo;
import static com.alvator.xxsy.AppTestSupport.start;
import static com.alvator.xxsy.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.PrefsWriter;

import java.time.Duration;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The company page (CompanyActivity) as a watch-list row opens it, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class CompanyActivityTest {
	/**
	 * JUnit builds a new instance for each test method, so each test restores the zone it started
	 * with.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
		// controller is static and stays null until a page has been opened. The timer is stopped
		// only if the activity created one.
		if (controller != null && controller.get().refreshTimer != null) {
			controller.get().refreshTimer.stop();
		}
	}

	/**
	 * Takes the expected quote straight from the server, so no values are hard-coded; the quote
	 * object sits under data.gpzt in the reply.
	 */
	private static JSONObject quote(String code) throws Exception {
		return new JSONObject(serverGet("app/companyInter/getSecuDetailsCompanyInter.dhtml?secuCode=" + code))
				.getJSONObject("data").getJSONObject("gpzt");
	}

	private static String text(CompanyActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int color(View v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	/** The red/green quote texts differ from the colour under them, and the price column ends before 昨收's column. */
	private static void quoteReads(CompanyActivity a) {
		// For each coloured quote text, climbs the parent chain to the nearest view with a plain
		// colour background and asserts that the text colour differs from it, on both red and
		// green headers. The climb relies on some ancestor having a ColorDrawable background.
		for (int id : new int[] { R.id.changeOfPrice, R.id.changePCT, R.id.status }) {
			View under = a.findViewById(id);
			while (!(under.getBackground() instanceof ColorDrawable)) {
				under = (View) under.getParent();
			}
			assertNotEquals(((TextView) a.findViewById(id)).getCurrentTextColor(), color(under));
		}
		// Each price view sits two levels below its column container. The new-price column's right
		// edge must not pass the previous-close column's left edge, so the two columns never
		// overlap.
		assertTrue(((View) a.findViewById(R.id.newPrice).getParent().getParent()).getRight() <= ((View) a.findViewById(R.id.prevClosePrice).getParent().getParent()).getLeft());
	}

	@Test
	public void quoteHeaderAndPriceChartWithLegendToggles() throws Exception {
		start();
		CompanyActivity a = open("康泰医疗", "830003");
		JSONObject q = quote("830003");
		assertEquals("康泰医疗", text(a, R.id.stock_name_text_view));
		assertEquals("830003", text(a, R.id.stock_code_text_view));
		assertEquals(q.getString("tradingDay"), text(a, R.id.trading_day_text_view));
		assertEquals(q.getString("newPrice"), text(a, R.id.newPrice));
		assertEquals(q.getString("changePCT"), text(a, R.id.changePCT));
		assertEquals(q.getString("prevClosePrice"), text(a, R.id.prevClosePrice));
		// The range is shown as low price, a tilde, then high price.
		assertEquals(q.getString("lowPrice") + "~" + q.getString("highPrice"), text(a, R.id.price_range));
		assertEquals("成交额(万元)", text(a, R.id.amount_label));
		assertEquals("涨", text(a, R.id.status));
		quoteReads(a);
		assertEquals(a.getResources().getColor(R.color.top_backgroud), color(a.rootLayout));
		LinearLayout legends = (LinearLayout) a.findViewById(R.id.legends_layout);
		// The chart legend is built after the chart data arrives, so the test waits for both of
		// its entries first.
		idleUntil(() -> legends.getChildCount() == 2, 10000);
		assertEquals(View.VISIBLE, a.findViewById(R.id.chart).getVisibility());
		ImageButton turnover = (ImageButton) legends.getChildAt(0).findViewById(R.id.image);
		ImageButton close = (ImageButton) legends.getChildAt(1).findViewById(R.id.image);
		// The first legend entry starts checked. Tapping the first entry and then the second
		// leaves the first off and the second on, and tapping the first again turns it back on.
		assertEquals(R.drawable.check_on, drawableRes(turnover));
		tap(turnover);
		tap(close);
		assertEquals(R.drawable.check_off, drawableRes(turnover));
		assertEquals(R.drawable.check_on, drawableRes(close));
		tap(turnover);
		assertEquals(R.drawable.check_on, drawableRes(turnover));
	}

	/** A falling quote turns the header, the page and the pull-down header green; a rising one red (above). */
	@Test
	public void fallingQuoteIsGreen() {
		start();
		CompanyActivity a = open("绿源环保", "830002");
		assertEquals("跌", text(a, R.id.status));
		quoteReads(a);
		assertEquals(a.getResources().getColor(R.color.top_backgroud_green), color(a.rootLayout));
		assertEquals(a.getResources().getColor(R.color.top_backgroud_green), color(a.listView));
	}

	@Test
	public void quoteRefreshesByItselfInTradingHours() throws Exception {
		// localTime(10, 30) places the clock inside trading hours. The pref value 300 is matched
		// by a 300 ms idle of the main looper, after which the timer is expected to have fired.
		localTime(10, 30);
		start();
		PrefsWriter.putInt(RuntimeEnvironment.getApplication(), "TIMERTASK", "TIMERTASK_TIMES", 300);
		CompanyActivity a = open("康泰医疗", "830003");
		TextView price = (TextView) a.findViewById(R.id.newPrice);
		// Overwriting the price with a marker shows when a refresh has rewritten it. The new value
		// must equal a fresh server quote.
		price.setText("x");
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		idleUntil(() -> !"x".equals(price.getText().toString()), 10000);
		assertEquals(quote("830003").getString("newPrice"), price.getText().toString());
	}

	@Test
	public void pullDownReloadsFromServer() {
		start();
		String user = loginNewUser();
		CompanyActivity a = open("绿源环保", "830002");
		assertEquals("关注", a.flagView.getText().toString());
		// The follow is made on the server behind the page's back, so only the pull-down reload
		// can make the button show the followed state. After the reload the list holds four rows.
		serverGet("app/companyInter/attentionCompanyCompanyInter.dhtml?secuCode=830002&user=" + user);
		pull(a.listView, true);
		assertEquals("取消关注", a.flagView.getText().toString());
		assertEquals(4, a.adapter.getCount());
	}

	@Test
	public void stickyTabBarsFollowTheList() {
		start();
		CompanyActivity a = open("康泰医疗", "830003");
		// Rows 0 to 3 of the page list, against View visibilities (8 is GONE, 0 is VISIBLE). At
		// row 0 no sticky bar shows; at row n only the nth sticky bar is visible.
		int[][] shown = { { 8, 8, 8 }, { 0, 8, 8 }, { 8, 0, 8 }, { 8, 8, 0 } };
		for (int row = 0; row < 4; row++) {
			scrollTo(a, row);
			assertEquals("row " + row, shown[row][0], a.tabFrameFirst.getVisibility());
			assertEquals("row " + row, shown[row][1], a.tabFrameSecond.getVisibility());
			assertEquals("row " + row, shown[row][2], a.tabFrameThird.getVisibility());
		}
		// Each sticky tab must carry the same text as the list tab it mirrors: the three
		// share-price tabs, the finance view's second tab, and the profile view's second and third
		// tabs.
		View[] lists = { a.sharePriceView.rootView, a.sharePriceView.rootView, a.sharePriceView.rootView, a.financeView.rootView, a.profileView.rootView, a.profileView.rootView };
		int[] tabs = { R.id.firstTab, R.id.secondTab, R.id.thirdTab, R.id.secondTab, R.id.secondTab, R.id.thirdTab };
		TextView[] sticky = { a.firstTabOne, a.firstTabTwo, a.firstTabThree, a.secondTabTwo, a.thirdTabTwo, a.thirdTabThree };
		for (int i = 0; i < 6; i++) {
			assertEquals(((TextView) lists[i].findViewById(tabs[i])).getText(), sticky[i].getText());
		}
		// a tab in the list checks the sticky copy; a sticky tab swaps the page in the list
		tap(a.sharePriceView.rootView.findViewById(R.id.thirdTab));
		assertEquals(R.id.tab_button_three, a.groupFirst.getCheckedRadioButtonId());
		tap(a.secondTabTwo);
		assertEquals(R.id.tab_button_two, a.groupSecond.getCheckedRadioButtonId());
		// The second page being the first child of contentContainer shows that the sticky tap
		// swapped it into the list.
		assertEquals(a.financeView.pages.get(1), a.financeView.contentContainer.getChildAt(0));
		tap(a.thirdTabTwo);
		assertEquals(a.profileView.pages.get(1), a.profileView.contentContainer.getChildAt(0));
		tap(a.thirdTabThree);
		assertEquals(a.profileView.pages.get(2), a.profileView.contentContainer.getChildAt(0));
	}

	@Test
	public void followAndUnfollow() {
		start();
		String user = loginNewUser();
		CompanyActivity a = open("绿源环保", "830002");
		a.flagView.performClick();
		// flag becomes 1 after a follow and 2 after an unfollow; followedCodes confirms each
		// change on the server side.
		idleUntil(() -> a.flag == 1, 10000);
		assertEquals("取消关注", a.flagView.getText().toString());
		assertTrue(followedCodes(user).contains("830002"));
		a.flagView.performClick();
		idleUntil(() -> a.flag == 2, 10000);
		assertEquals("关注", a.flagView.getText().toString());
		assertFalse(followedCodes(user).contains("830002"));
	}

	@Test
	public void guestFollowOpensLoginAndReloadsOnReturn() {
		start();
		CompanyActivity a = open("绿源环保", "830002");
		// A guest's follow click launches LoginActivity instead of following.
		a.flagView.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Pausing and stopping, logging in and following on the server, then restarting and
		// resuming stands in for returning from login. The page reloads on return and shows the
		// followed state with flag 1.
		controller.pause().stop();
		String user = loginNewUser();
		serverGet("app/companyInter/attentionCompanyCompanyInter.dhtml?secuCode=830002&user=" + user);
		controller.restart().resume();
		idleUntil(() -> "取消关注".equals(a.flagView.getText().toString()), 10000);
		assertEquals(1, a.flag);
	}
}
