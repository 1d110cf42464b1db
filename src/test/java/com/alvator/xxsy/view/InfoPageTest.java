/*
 * Opens MainActivity's info page (SwitchablePanel) against the stub server and compares what it
 * shows with what the server returns for the same request. The first page holds five trade tiles
 * with counts and dates; the second holds a schedule table for a chosen day. That day can be
 * changed through a date picker, reset to the latest day by pulling down, or fall back to today
 * with an empty layout when loading fails. open() runs before each test and fills main, root and
 * table, which the helpers read.
 */
package com.alvator.xxsy.view;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.serverGet;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.MainActivity;
import com.alvator.xxsy.utils.GzipUtils;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obbenor.chart.ScrollTableBaseBoard;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/** The info page (MainActivity tab 3, SwitchablePanel): trade tiles and the dated schedule table, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class InfoPageTest {
	private MainActivity main;
	private View root;
	/**
	 * The schedule table on the panel's second page.
	 */
	private ScrollTableBaseBoard table;

	@Before
	public void open() {
		main = AppTestSupport.startMain();
		((RadioGroup) main.findViewById(R.id.maintab_group)).check(R.id.strategyTab);
		SwitchablePanel panel = ReflectionHelpers.getField(main, "infoView");
		root = panel.rootView;
		table = (ScrollTableBaseBoard) panel.secondPage.view.findViewById(R.id.scroll_table);
	}

	private String text(String name) {
		// Finds a TextView by its resource name, resolved at run time.
		return ((TextView) root.findViewById(main.getResources().getIdentifier(name, "id", main.getPackageName()))).getText().toString();
	}

	private String date() {
		// Builds "year-month-day" from the three date views, the form of the first ten characters
		// of the server's dateTime.
		return text("findPage_date_year") + "-" + text("findPage_date_month") + "-" + text("findPage_date_day");
	}

	/** The schedule the server gives for day ("" = its latest day). */
	private static JSONObject schedule(String day) throws Exception {
		// The server's answer carries gzip text in data.data; once unzipped, its charts object
		// holds dateTime and bigList.
		JSONObject o = new JSONObject(serverGet("app/foundInter/getSchIncPlanFoundInter.dhtml?idFlag=" + day));
		return new JSONObject(GzipUtils.gunzip(o.getJSONObject("data").getString("data"))).getJSONObject("charts");
	}

	private int tableRows() {
		// The left title cells include the header cell, hence minus one; an empty table counts as
		// 0 rows. For example, a bigList of 6 entries shows 5 rows.
		return table.getChildCount() == 0 ? 0 : table.getLeftTitleCells().size() - 1;
	}

	private void showSchedule() {
		((RadioGroup) root.findViewById(R.id.page_radio_group)).check(R.id.title_trend);
		idleUntil(() -> table.getChildCount() > 0, 10000);
	}

	/** The tiles show the server's counts and dates; each opens its list (FindTradeItemTest). */
	@Test
	public void tilesShowServerCountsAndDates() throws Exception {
		JSONObject notic = new JSONObject(serverGet("app/foundInter/getTipsCountFoundInter.dhtml")).getJSONObject("data").getJSONObject("notic");
		String[] keys = { "stock_new", "directional_issuance", "stock_transfer", "stock_trading_type_change", "stock_join_broker_trading" };
		idleUntil(() -> !text("find_trade_time0").isEmpty(), 10000);
		for (int i = 0; i < 5; i++) {
			// Tile i shows the count of keys[i] and the first ten characters of its publish_date.
			assertEquals(notic.getJSONObject(keys[i]).getString("count"), text("find_trade_count" + i));
			assertEquals(notic.getJSONObject(keys[i]).getString("publish_date").substring(0, 10), text("find_trade_time" + i));
		}
	}

	@Test
	public void failedCountLoadZeroesEveryCount() {
		idleUntil(() -> !text("find_trade_time0").isEmpty(), 10000);
		// Tile 0 starts an activity for a result. The result delivered with code 102 makes the
		// page reload the counts, which fails with the network off, and every count becomes "0".
		root.findViewById(R.id.find_trade_layout00).performClick();
		IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
		AppTestSupport.network(false);
		try {
			shadowOf(main).receiveResult(r.intent, 102, null);
			idleUntil(() -> (text("find_trade_count0") + text("find_trade_count1") + text("find_trade_count2") + text("find_trade_count3")
					+ text("find_trade_count4")).equals("00000"), 10000);
		} finally {
			AppTestSupport.network(true);
		}
		// The dates stay in place as ten-character days.
		assertEquals(10, text("find_trade_time0").length());
	}

	@Test
	public void scheduleShowsLatestDayAndRowOpensCompany() throws Exception {
		showSchedule();
		JSONObject charts = schedule("");
		JSONArray rows = charts.getJSONArray("bigList");
		assertEquals(charts.getString("dateTime").substring(0, 10), date());
		assertEquals(rows.length() - 1, tableRows());
		View chart = table.getChildAt(0);
		// 1.5 cell heights is the middle of the first row below the header. The tap must open
		// CompanyActivity with that row's first cell as name and its last cell as secuCode.
		float y = table.getCellHeight() * 1.5f;
		chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals("com.alvator.xxsy.activity.CompanyActivity", i.getComponent().getClassName());
		JSONArray row = rows.getJSONArray(1);
		assertEquals(row.getJSONObject(0).getString("name"), i.getStringExtra("name"));
		assertEquals(row.getJSONObject(row.length() - 1).getString("name"), i.getStringExtra("secuCode"));
	}

	@Test
	public void pickedDateLoadsThatDayEmptyDayShowsEmptyLayoutPullGoesBackToLatest() throws Exception {
		showSchedule();
		String latest = date();
		String[] days = { "2026-12-13", "2026-12-15" }; // an empty day (pulling off), then one with rows
		for (String day : days) {
			// The picker opens on the day now shown. Each day picked loads that day's schedule:
			// max(0, bigList length − 1) rows, with the empty layout shown only when there are 0
			// rows.
			root.findViewById(R.id.datePickerLayout).performClick();
			DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
			assertEquals(latest, String.format("%04d-%02d-%02d", d.getDatePicker().getYear(), d.getDatePicker().getMonth() + 1, d.getDatePicker().getDayOfMonth()));
			String[] ymd = day.split("-");
			d.getDatePicker().updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			int expected = Math.max(0, schedule(day).getJSONArray("bigList").length() - 1);
			idleUntil(() -> date().equals(day) && tableRows() == expected, 10000);
			assertEquals(expected == 0 ? View.VISIBLE : View.GONE, root.findViewById(R.id.emptyLayout).getVisibility());
			latest = day;
		}
		root.findViewById(R.id.datePickerLayout).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(days[1], date());

		// Pulling down goes back to the server's latest day and a filled table.
		AppTestSupport.pull((PullToRefreshScrollView) root.findViewById(R.id.pullToRefreshScrollView), true);
		String top = schedule("").getString("dateTime").substring(0, 10);
		idleUntil(() -> date().equals(top) && tableRows() > 0, 10000);
		assertEquals(View.GONE, root.findViewById(R.id.emptyLayout).getVisibility());
	}

	@Test
	public void failedLoadShowsTodayAndEmptyLayoutReloadBringsTableBack() {
		// The network is off only while the schedule page first loads; the date then shows today
		// and the table has no children.
		AppTestSupport.network(false);
		try {
			((RadioGroup) root.findViewById(R.id.page_radio_group)).check(R.id.title_trend);
			idleUntil(() -> root.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE, 10000);
		} finally {
			AppTestSupport.network(true);
		}
		Calendar now = Calendar.getInstance();
		assertEquals(String.format("%04d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)), date());
		assertEquals(0, table.getChildCount());
		// The reload button asks again with the network back on, which brings the rows back and
		// hides the empty layout.
		root.findViewById(R.id.loadLeaderButton).performClick();
		idleUntil(() -> tableRows() > 0, 10000);
		assertEquals(View.GONE, root.findViewById(R.id.emptyLayout).getVisibility());
	}
}
