/*
 * Opens MainActivity on the quote tab and builds the fifth card of the fund page list. It compares
 * the card's rise and fall lists with the server's change-ratio data for idFlag 1 and 2. The
 * card's "more" links are followed by starting InfomationMarketZDFActivity from the captured
 * intent. InfomationMarkerZDFTopFiveActivity is started with the all-market data passed in as a
 * string extra. Tabs must swap the shown child view, and data for a second tab must be fetched
 * once and reused when the user returns to it.
 */
package com.alvator.xxsy.view.indexchart;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.pull;
import static com.alvator.xxsy.AppTestSupport.settle;
import static com.alvator.xxsy.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.InfomationMarkerZDFTopFiveActivity;
import com.alvator.xxsy.activity.InfomationMarketZDFActivity;
import com.alvator.xxsy.activity.MainActivity;
import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.view.TabbedPanel;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;


/** The rise/fall card on the fund page, its "more" lists (InfomationMarketZDFActivity) and the top-five screen. */
@RunWith(RobolectricTestRunner.class)
public class RiseFallTest {
	private MainActivity main;

	@Before
	public void setUp() {
		AppTestSupport.start();
	}

	/** The rise/fall card (the fifth market card) of the fund page. */
	private View rankCard() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((RadioGroup) main.findViewById(R.id.maintab_group)).check(R.id.quoteTab);
		// The card list is the refreshable ListView inside the fund page's pull-to-refresh list.
		ListView cards = ReflectionHelpers.<TabbedPanel>getField(main, "fundView").listPage.listView.getRefreshableView();
		idleUntil(() -> cards.getAdapter() != null, 10000);
		// Index 4 is the rise/fall card; its lists fill asynchronously, so the wait continues
		// until the first list has rows.
		View card = cards.getAdapter().getView(4, null, cards);
		idleUntil(() -> rows(card, R.id.item_listview) > 0, 10000);
		return card;
	}

	private static int rows(View root, int id) {
		ListView l = (ListView) root.findViewById(id);
		// A list without an adapter counts as empty, which covers the time before its data
		// arrives.
		return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
	}

	private static String firstCode(View root, int id) {
		return firstCode((ListView) root.findViewById(id));
	}

	private static String firstCode(ListView l) {
		// The test compares the adapter's map item at index 1 with element 0 of the server's list.
		return String.valueOf(((java.util.Map) ((com.alvator.xxsy.adapter.MyListViewAdapter) l.getAdapter()).getMapItem(1)).get("st_code"));
	}

	/** The server's top lists for market category idFlag ("" = all). */
	private static JSONObject serverRanks(String idFlag) throws Exception {
		// The card's first tab matches idFlag "1", its second tab "2", and the top-five screen's
		// extra uses "".
		return new JSONObject(AppTestSupport.serverGet("app/companyInter/getChangeRatioCompanyInter.dhtml?idFlag=" + idFlag))
				.getJSONObject("data").getJSONObject("changeRatioChat");
	}

	@Test
	public void cardShowsRiseAndFallListsAndSecondTabLoadsOnce() throws Exception {
		View card = rankCard();
		JSONObject one = serverRanks("1");
		assertEquals(one.getJSONArray("increaseLists").length(), rows(card, R.id.item_listview));
		assertEquals(one.getJSONArray("declineLists").length(), rows(card, R.id.item_listview2));
		assertEquals(one.getJSONArray("increaseLists").getJSONObject(0).getString("st_code"), firstCode(card, R.id.item_listview));
		android.view.ViewGroup tabs = (android.view.ViewGroup) card.findViewById(R.id.chart_tab_content);
		View first = tabs.getChildAt(0);
		// Tab two replaces the child at index 0 of chart_tab_content with a different view.
		tap(card.findViewById(R.id.tab_button_two));
		View second = tabs.getChildAt(0);
		assertTrue(first != second);
		idleUntil(() -> rows(second, R.id.item_listview) > 0, 10000);
		JSONObject two = serverRanks("2");
		assertEquals(two.getJSONArray("increaseLists").getJSONObject(0).getString("st_code"), firstCode(second, R.id.item_listview));
		assertEquals(two.getJSONArray("declineLists").length(), rows(second, R.id.item_listview2));
		// Tab one brings back the original view instance and keeps its radio button checked.
		tap(card.findViewById(R.id.tab_button_one));
		assertEquals(first, tabs.getChildAt(0));
		assertEquals(R.id.tab_button_one, ((RadioGroup) card.findViewById(R.id.tab_button_one).getParent()).getCheckedRadioButtonId());
		// The second tab's adapter is kept so that, after switching away and back, the same object
		// shows that no new fetch replaced it.
		Object loaded = ((ListView) second.findViewById(R.id.item_listview)).getAdapter();
		tap(card.findViewById(R.id.tab_button_two));
		// settle(800) gives any extra load time to land before the check.
		settle(800);
		assertEquals(second, tabs.getChildAt(0));
		assertTrue(loaded == ((ListView) second.findViewById(R.id.item_listview)).getAdapter());
	}

	@Test
	public void moreOpensFullRiseOrFallListThatPullsDownToReload() throws Exception {
		View card = rankCard();
		// Each case is {flag extra, expected title}: "1" opens the rise list and "-1" the fall
		// list, both for idFlag 1.
		String[][] cases = { { "1", "涨幅榜" }, { "-1", "跌幅榜" } };
		for (int k = 0; k < 2; k++) {
			tap(card.findViewById(k == 0 ? R.id.item_more : R.id.item_more2));
			ShadowLooper.idleMainLooper();
			Intent i = shadowOf(main).getNextStartedActivity();
			assertEquals(InfomationMarketZDFActivity.class.getName(), i.getComponent().getClassName());
			assertEquals(cases[k][0], i.getStringExtra("flag"));
			assertEquals("1", i.getStringExtra("idFlag"));
			InfomationMarketZDFActivity z = Robolectric.buildActivity(InfomationMarketZDFActivity.class, i).setup().get();
			assertEquals(cases[k][1], ((TextView) z.findViewById(R.id.tv_title)).getText().toString());
			PullToRefreshListView l = (PullToRefreshListView) z.findViewById(R.id.lv_refresh);
			idleUntil(() -> l.getRefreshableView().getAdapter() != null, 10000);
			// The full-list response carries its rows in data.data, which must go through
			// GzipUtils.gunzip before changeRatioChat.changeRatios can be read.
			JSONObject d = new JSONObject(AppTestSupport.serverGet("app/companyInter/getChangeRatiosCompanyInter.dhtml?idFlag=1&flagId=" + cases[k][0]));
			org.json.JSONArray expected = new JSONObject(GzipUtils.gunzip(d.getJSONObject("data").getString("data")))
					.getJSONObject("changeRatioChat").getJSONArray("changeRatios");
			assertEquals(expected.length(), l.getRefreshableView().getAdapter().getCount());
			assertEquals(expected.getJSONObject(0).getString("st_code"), firstCode(l.getRefreshableView()));
			ListView inner = l.getRefreshableView();
			Object before = inner.getAdapter();
			// Pulling down reloads into the same adapter with the same row count.
			pull(l, true);
			assertEquals(before, inner.getAdapter());
			assertEquals(expected.length(), inner.getAdapter().getCount());
		}
	}

	@Test
	public void topFiveScreenShowsGivenListsAndLoadsSecondTabOnce() throws Exception {
		JSONObject all = serverRanks("");
		// The screen gets the "" (all markets) lists as a "data" string extra, and its first tab
		// must show them as given.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), InfomationMarkerZDFTopFiveActivity.class).putExtra("data", all.toString());
		InfomationMarkerZDFTopFiveActivity a = Robolectric.buildActivity(InfomationMarkerZDFTopFiveActivity.class, i).setup().get();
		View panels = a.findViewById(R.id.rl_panels);
		idleUntil(() -> rows(panels, R.id.item_listview) > 0, 10000);
		assertEquals(all.getJSONArray("declineLists").length(), rows(panels, R.id.item_listview2));
		assertEquals(all.getJSONArray("increaseLists").getJSONObject(0).getString("st_code"), firstCode(panels, R.id.item_listview));
		tap(a.findViewById(R.id.rb_second));
		assertEquals(R.id.rb_second, ((RadioGroup) a.findViewById(R.id.rg_selector)).getCheckedRadioButtonId());
		JSONObject second = serverRanks("2");
		// Until the idFlag 2 fetch lands, the list still holds the first tab's rows, so the wait
		// also requires the first code to match the server.
		idleUntil(() -> rows(panels, R.id.item_listview) > 0 && second.optJSONArray("increaseLists").optJSONObject(0).optString("st_code").equals(firstCode(panels, R.id.item_listview)), 10000);
		assertEquals(second.getJSONArray("declineLists").length(), rows(panels, R.id.item_listview2));
		tap(a.findViewById(R.id.rb_first));
		// Returning to the first tab shows the passed-in lists again.
		assertEquals(all.getJSONArray("increaseLists").getJSONObject(0).getString("st_code"), firstCode(panels, R.id.item_listview));
		// The back button finishes the screen.
		a.findViewById(R.id.btn_back).performClick();
		assertTrue(a.isFinishing());
	}
}
