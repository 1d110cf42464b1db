/*
 * Opens MainActivity's fund page (TabbedPanel) against the stub server and checks its behaviour.
 * The checks cover the market cards and their legend toggles, the four paged lists behind the tab
 * titles with paging by pull, error panels with retry, scroll places kept per list, and a timed
 * maker-summary refresh. The helpers list(), page() and tab() map a tab id to its list, its page
 * view and its title click. Any id other than the four list tabs, such as title_news, maps to the
 * cards page. tearDown restores the default time zone and stops the current page of any panel that
 * was opened.
 */
package com.alvator.xxsy.view;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.localTime;
import static com.alvator.xxsy.AppTestSupport.pull;
import static com.alvator.xxsy.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.MainActivity;
import com.alvator.xxsy.utils.PrefsWriter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.TimeZone;

/** The fund page (MainActivity page 2, TabbedPanel): market chart cards and the four paged lists, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class FundPageTest {
	/**
	 * Same order as pages 1 to 4 in page() and the totals in the paging test.
	 */
	private static final int[] TABS = { R.id.title_research, R.id.title_judgement, R.id.title_report, R.id.title_summary };
	/**
	 * Captured when the test instance is built and put back in tearDown, so a test that changes
	 * the default zone does not affect later tests.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	private MainActivity main;

	@Before
	public void setUp() {
		AppTestSupport.start();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
		if (main != null) {
			// Only tests that opened the fund page set main; the panel's current page is stopped
			// before the next test.
			fund().stopCurrentPage();
		}
	}

	private TabbedPanel fund() {
		// Reads MainActivity's fundView field by reflection.
		return ReflectionHelpers.getField(main, "fundView");
	}

	/** Opens MainActivity's fund page; its chart cards load on first show. */
	private TabbedPanel openFund() {
		// Checking quoteTab shows the fund page; opening is done once the cards have an adapter or
		// the news page's error panel is visible.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((RadioGroup) main.findViewById(R.id.maintab_group)).check(R.id.quoteTab);
		ListView cards = fund().listPage.listView.getRefreshableView();
		View error = page(fund(), R.id.title_news).findViewById(R.id.error_panel);
		idleUntil(() -> cards.getAdapter() != null || error.getVisibility() == View.VISIBLE, 10000);
		return fund();
	}

	static PullToRefreshListView list(TabbedPanel f, int tab) {
		// title_research maps to gridPage, title_judgement to detailPage, title_report to
		// chartPage and title_summary to summaryPage; any other id maps to listPage.
		return tab == R.id.title_research ? f.gridPage.listView : tab == R.id.title_judgement ? f.detailPage.listView
				: tab == R.id.title_report ? f.chartPage.listView : tab == R.id.title_summary ? f.summaryPage.listView : f.listPage.listView;
	}

	static int count(PullToRefreshListView l) {
		// -1 when no adapter has been set, so "not loaded yet" is told apart from an empty list.
		return l.getRefreshableView().getAdapter() == null ? -1 : l.getRefreshableView().getAdapter().getCount();
	}

	static View page(TabbedPanel f, int tab) {
		// Index 0 is the cards page and 1 to 4 are the list tabs in TABS order.
		return (View) f.pages.get(tab == R.id.title_research ? 1 : tab == R.id.title_judgement ? 2 : tab == R.id.title_report ? 3 : tab == R.id.title_summary ? 4 : 0);
	}

	static void tab(TabbedPanel f, int tab) {
		f.rootView.findViewById(tab).performClick();
	}

	private static View card(TabbedPanel f, int i) {
		ListView l = f.listPage.listView.getRefreshableView();
		// Builds card i afresh from the adapter with no recycled view.
		return l.getAdapter().getView(i, null, l);
	}

	/** Views of a class (or with an id) under v, in layout order. */
	static java.util.List<View> find(View v, Class<?> type, int id, java.util.List<View> out) {
		// Depth-first, so matches come in layout order; an id of 0 matches any id. Passing one
		// call's list as out to another appends to it, as the legend test does.
		if (type.isInstance(v) && (id == 0 || v.getId() == id)) {
			out.add(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			find(((ViewGroup) v).getChildAt(i), type, id, out);
		}
		return out;
	}

	private static int icon(ImageButton b) {
		// The drawable resource the image was created from, which tells the two legend states
		// apart.
		return shadowOf(b.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void marketCardsDrawChartsAndLegendTogglesLabels() {
		TabbedPanel f = openFund();
		// Five cards: the four chart cards titled below, then one holding a list.
		assertEquals(5, count(f.listPage.listView));
		String[] titles = { "三板成指", "三板做市指数", "成交概况", "挂牌公司家数" };
		for (int i = 0; i < 4; i++) {
			View c = card(f, i);
			assertEquals(titles[i], ((TextView) c.findViewById(R.id.market_item_title)).getText().toString());
			View board = find(c, com.obbenor.chart.BaseBoard.class, 0, new java.util.ArrayList<>()).get(0);
			idleUntil(() -> board.getVisibility() == View.VISIBLE, 10000);
			// Legend icons with indexchart_bisontab5_ldg_icon come first, then legend_strip
			// buttons; the first one found is toggled, and two taps must return it to its first
			// icon.
			java.util.List<View> strips = find(c, ImageButton.class, R.id.legend_strip, find(c, ImageButton.class, R.id.indexchart_bisontab5_ldg_icon, new java.util.ArrayList<>()));
			assertFalse(titles[i], strips.isEmpty());
			ImageButton strip = (ImageButton) strips.get(0);
			int shown = icon(strip);
			tap(strip);
			assertNotEquals(titles[i], shown, icon(strip));
			tap(strip);
			assertEquals(titles[i], shown, icon(strip));
		}
		assertFalse(find(card(f, 4), ListView.class, R.id.item_listview, new java.util.ArrayList<>()).isEmpty());
	}

	@Test
	public void listTabsLoadOnFirstShowPullDownForPageOneAndUpForTheNext() {
		TabbedPanel f = openFund();
		// Each list first shows 10 rows. Pulling up adds the rest (for example 10 to 12 for
		// research) and leaves only PULL_FROM_START, since no page follows. Pulling down goes back
		// to page one's 10 rows and Mode.BOTH.
		int[] totals = { 12, 13, 12, 13 };
		for (int t = 0; t < 4; t++) {
			PullToRefreshListView l = list(f, TABS[t]);
			assertEquals(-1, count(l));
			tab(f, TABS[t]);
			idleUntil(() -> count(l) == 10, 10000);
			assertEquals(PullToRefreshBase.Mode.BOTH, AppTestSupport.mode(l));
			pull(l, false);
			assertEquals(totals[t], count(l));
			assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, AppTestSupport.mode(l));
			pull(l, true);
			assertEquals(10, count(l));
			assertEquals(PullToRefreshBase.Mode.BOTH, AppTestSupport.mode(l));
		}
		// Pulling down on the cards page reloads the same five cards.
		tab(f, R.id.title_news);
		pull(f.listPage.listView, true);
		assertEquals(5, count(f.listPage.listView));
	}

	@Test
	public void failedLoadShowsErrorPanelAndRetryLoads() {
		// The network is off before the page opens, so each tab's first load fails. It is switched
		// on only for the retry, which must hide the panel and fill the list, and then off again
		// for the next tab.
		AppTestSupport.network(false);
		TabbedPanel f = openFund();
		for (int t : new int[] { R.id.title_news, TABS[0], TABS[1], TABS[2], TABS[3] }) {
			tab(f, t);
			View error = page(f, t).findViewById(R.id.error_panel);
			idleUntil(() -> error.getVisibility() == View.VISIBLE, 10000);
			AppTestSupport.network(true);
			error.findViewById(R.id.retry_button).performClick();
			idleUntil(() -> error.getVisibility() == View.GONE && count(list(f, t)) > 1, 10000);
			AppTestSupport.network(false);
		}
		// Leaves the network on for later tests.
		AppTestSupport.network(true);
	}

	@Test
	public void eachListKeepsItsScrollPlaceBetweenTabs() {
		TabbedPanel f = openFund();
		for (int t : TABS) {
			tab(f, t);
			idleUntil(() -> count(list(f, t)) == 10, 10000);
			// Each list is moved to position 4; after every tab has been shown again, each list
			// must still start at 4.
			list(f, t).getRefreshableView().setSelection(4);
			ShadowLooper.idleMainLooper();
		}
		for (int t : TABS) {
			tab(f, t);
			ShadowLooper.idleMainLooper();
			assertEquals(4, list(f, t).getRefreshableView().getFirstVisiblePosition());
		}
	}

	@Test
	public void makerSummaryRefreshesInTradingHoursOnTheChartTabOnly() {
		// The clock is set to 10:30 and two prefs are written before the page opens, which reads
		// them.
		localTime(10, 30);
		Context c = RuntimeEnvironment.getApplication();
		PrefsWriter.putInt(c, "TIMERTASK", "TIMERTASK_TIMES", 500);
		PrefsWriter.putString(c, "FIRST_FRESH_INFOMATION", "IS_FIRST", "");
		TabbedPanel f = openFund();
		TextView latest = (TextView) card(f, 1).findViewById(R.id.market_maker_latest);
		String shown = latest.getText().toString();
		// Overwriting the text with "x" lets the test see that a timed refresh has put the
		// server's value back.
		latest.setText("x");
		idleUntil(() -> f.pageData != null, 5000);
		// Advances the main looper by one second so the timer fires.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		idleUntil(() -> shown.equals(latest.getText().toString()), 10000);
		tab(f, TABS[0]);
		// The refresh is turned off while a list tab is shown and back on when the cards page
		// returns.
		assertFalse(f.pageData.enabled);
		tab(f, R.id.title_news);
		assertTrue(f.pageData.enabled);
	}
}
