/*
 * Opens main's info tab and waits for the first tile's time text, which marks the page as loaded.
 * Each test taps one of the five tiles and builds whatever activity the tap asked to start. It
 * compares that screen's list with the server's JSON for the same tile. The checks cover the first
 * load, pull-down refresh, a failed load with retry, and back closing with 102, which main answers
 * by reloading the tile counts.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.serverGet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The trade lists the info page's five tiles open (FindTradeItemActivity flags 1..3, FindTradeItemActivity3, 2), against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class FindTradeItemTest {
	/**
	 * Indexed by tile. serverItems builds the URL from it, so tile 0 reads
	 * app/foundInter/getStockNewFoundInter.dhtml.
	 */
	private static final String[] METHODS = { "getStockNew", "getFixedIncreaseDistribution", "getIncreaseShare", "getTradingTypeChange", "getJoinBrokerTrading" };
	private MainActivity main;
	private TextView count0;

	@Before
	public void openInfoPage() {
		main = AppTestSupport.startMain();
		((RadioGroup) main.findViewById(R.id.maintab_group)).check(R.id.strategyTab);
		count0 = (TextView) main.infoView.rootView.findViewById(R.id.find_trade_count0);
		idleUntil(() -> !((TextView) main.infoView.rootView.findViewById(R.id.find_trade_time0)).getText().toString().isEmpty(), 10000);
	}

	/** Taps tile i and starts the screen it asks for, as the system would. */
	private IntentForResult tap(int i) {
		// The tile's id is looked up by name, so i = 2 finds find_trade_layout02.
		main.infoView.rootView.findViewById(main.getResources().getIdentifier("find_trade_layout0" + i, "id", main.getPackageName())).performClick();
		return shadowOf(main).getNextStartedActivityForResult();
	}

	@SuppressWarnings("unchecked")
	private static Activity start(IntentForResult r) throws Exception {
		// The class is loaded from the intent's component name, so each tile can open a different
		// activity class.
		return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(r.intent.getComponent().getClassName()), r.intent).setup().get();
	}

	private static ListAdapter adapter(Activity a) {
		return ((PullToRefreshListView) a.findViewById(R.id.pdfListView)).getRefreshableView().getAdapter();
	}

	private static JSONArray serverItems(int i) throws Exception {
		// The rows are the "notic" array under "data" in the server's reply.
		return new JSONObject(serverGet("app/foundInter/" + METHODS[i] + "FoundInter.dhtml")).getJSONObject("data").getJSONArray("notic");
	}

	@Test
	public void eachTileOpensItsListWithTitleAndServerRows() throws Exception {
		// Tile 3 has no title to check, so its entry is 0 and the title assertion is skipped for
		// it.
		int[] titles = { R.string.find_trade_item_1, R.string.find_trade_item_2, R.string.find_trade_item_3, 0, R.string.find_trade_item_5 };
		for (int i = 0; i < 5; i++) {
			Activity a = start(tap(i));
			idleUntil(() -> adapter(a) != null, 10000);
			JSONArray items = serverItems(i);
			assertEquals(items.length(), adapter(a).getCount());
			// Row 0 is built fresh through the adapter. The first JSON item must exist, so an
			// empty server list fails here.
			View row = adapter(a).getView(0, null, (ListView) ((PullToRefreshListView) a.findViewById(R.id.pdfListView)).getRefreshableView());
			JSONObject first = items.getJSONObject(0);
			assertEquals(first.getString("st_name"), ((TextView) row.findViewById(R.id.trade_item_name)).getText().toString());
			assertEquals(first.getString("st_code"), ((TextView) row.findViewById(R.id.trade_item_code)).getText().toString());
			if (i == 3) {
				// Tile 3's rows show st_trading_type_post in trade_item_post. The other tiles show
				// st_trading_type in trade_item_type.
				assertEquals(first.getString("st_trading_type_post"), ((TextView) row.findViewById(R.id.trade_item_post)).getText().toString());
			} else {
				assertEquals(first.getString("st_trading_type"), ((TextView) row.findViewById(R.id.trade_item_type)).getText().toString());
				assertEquals(a.getString(titles[i]), ((TextView) a.findViewById(R.id.actionbar_title_textview)).getText().toString());
			}
		}
	}

	@Test
	public void pullDownReloadsTheList() throws Exception {
		for (int i : new int[] { 0, 3, 4 }) {
			Activity a = start(tap(i));
			idleUntil(() -> adapter(a) != null, 10000);
			PullToRefreshListView list = (PullToRefreshListView) a.findViewById(R.id.pdfListView);
			// After the pull the adapter must again hold exactly as many rows as the server
			// returns.
			AppTestSupport.pull(list, true);
			assertEquals(serverItems(i).length(), adapter(a).getCount());
		}
	}

	@Test
	public void failedLoadShowsEmptyViewWhoseRetryLoads() throws Exception {
		for (int i : new int[] { 1, 3, 4 }) {
			AppTestSupport.network(false);
			Activity a;
			try {
				a = start(tap(i));
				idleUntil(() -> a.findViewById(R.id.action_place_empty_view).getVisibility() == View.VISIBLE, 10000);
			} finally {
				// The network is switched back on in finally, so a timeout while waiting for the
				// empty view cannot leave later steps offline.
				AppTestSupport.network(true);
			}
			// After a failed load no adapter is set. The retry button must load the rows and hide
			// the empty view.
			assertEquals(null, adapter(a));
			a.findViewById(R.id.empty_retry_button).performClick();
			idleUntil(() -> adapter(a) != null, 10000);
			assertEquals(serverItems(i).length(), adapter(a).getCount());
			assertEquals(View.GONE, a.findViewById(R.id.action_place_empty_view).getVisibility());
		}
	}

	@Test
	public void backClosesWithResult102AndInfoPageReloads() throws Exception {
		for (int i : new int[] { 0, 3, 4 }) {
			IntentForResult r = tap(i);
			Activity a = start(r);
			idleUntil(() -> adapter(a) != null, 10000);
			a.findViewById(R.id.actionbar_left_button).performClick();
			assertTrue(a.isFinishing());
			assertEquals(102, shadowOf(a).getResultCode());
			// Clearing the count first means the wait for digits can only pass once main has
			// reloaded in answer to the 102 result.
			count0.setText("-");
			shadowOf(main).receiveResult(r.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
			idleUntil(() -> count0.getText().toString().matches("\\d+"), 10000);
		}
		Activity a = start(tap(1));
		idleUntil(() -> adapter(a) != null, 10000);
		// A key other than back, such as volume up, leaves the screen open.
		a.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(a.isFinishing());
		// Back is handled with a null event and returns false. It still finishes the screen with
		// 102, so the handler does not read the event.
		assertFalse(a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null));
		assertTrue(a.isFinishing());
		assertEquals(102, shadowOf(a).getResultCode());
	}
}
