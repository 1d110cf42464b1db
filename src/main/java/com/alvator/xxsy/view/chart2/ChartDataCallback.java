/*
 * Handles the schedule response for ChartPage and turns it into either a filled table or the empty
 * state. On success it gunzips the payload, reads a charts object, copies its date into the date
 * views and reshapes bigList into the row lists that showTable expects. An empty level, any other
 * error code or an exception hides the table and disables pull-to-refresh.
 */
package com.alvator.xxsy.view.chart2;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ChartDataCallback implements ResultCallback {
	final ChartPage page;

	ChartDataCallback(ChartPage page) {
		this.page = page;
	}

	@Override
	public final void onResult(HashMap map) {
		try {
			if (map == null || map.size() == 0)
				return;
			String errorcode = (String) map.get("errorcode");
			List result = new ArrayList();
			List list1 = new ArrayList();
			// "444" is the success code; every other code goes to the branch below that shows
			// today's date and the load-failed image.
			if (errorcode.equals("444")) {
				page.emptyLayout.setVisibility(View.GONE);
				page.refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				JSONObject json = (JSONObject) map.get("data");
				String dataString = JsonUtils.getString(
						json, "data");
				String schedule = GzipUtils.gunzip(dataString);
				// Returns early, so it calls onRefreshComplete itself instead of reaching the call
				// at the end.
				if (StringUtils.isEmpty(schedule)) {
					page.refreshView
							.setMode(PullToRefreshBase.Mode.DISABLED);
					page.emptyLayout.setVisibility(View.VISIBLE);
					page.refreshView.onRefreshComplete();
					return;
				}
				JSONObject scheduleJson = new JSONObject(
						schedule);
				if (scheduleJson.length() == 0) {
					page.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
					page.emptyLayout.setVisibility(View.VISIBLE);
					page.table.removeAllViews();
				} else {
					JSONObject chartsJson = JsonUtils
							.getJsonObject(scheduleJson,
									"charts");
					if (chartsJson == null
							|| chartsJson.length() == 0) {
						page.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
						page.emptyLayout.setVisibility(View.VISIBLE);
						page.table.removeAllViews();
					} else {
						// Only the first ten characters, the yyyy-MM-dd part, are kept, then split
						// on "-" into year, month and day text.
						String dateTime = JsonUtils
								.getString(chartsJson,
										"dateTime").substring(
										0, 10);
						String[] dateTimes = dateTime
								.split("-");
						page.yearView
								.setText(dateTimes[0]);
						page.monthView
								.setText(dateTimes[1]);
						page.dayView
								.setText(dateTimes[2]);
						JSONArray bigListJson = JsonUtils
								.getJsonArray(chartsJson,
										"bigList");
						if (bigListJson == null
								|| bigListJson.length() == 0) {
							page.refreshView
									.setMode(PullToRefreshBase.Mode.DISABLED);
							page.emptyLayout
									.setVisibility(View.VISIBLE);
							page.table.removeAllViews();
						} else {
							// Entry 0 of each inner array supplies the row title and entries 1
							// onward become that row's values. For three arrays of five entries,
							// result gets three lists of four values, then list1 with three
							// titles, so its size is 4.
							for (int i = 0; i < bigListJson
									.length(); i++) {
								JSONArray array = JsonUtils
										.getJsonArrayAt(
												bigListJson, i);
								List tempList = new ArrayList();
								for (int j = 0; j < array
										.length(); j++) {
									if (j == 0) {
										list1.add(JsonUtils.getStringAt(array,"name",0));
									} else {
										tempList.add(JsonUtils.getStringAt(array,"name",j));
									}
								}
								result.add(tempList);
							}
							// The title list goes last; showTable and ChartClickStuff both read it
							// from the final index.
							result.add(list1);
							page.showTable(result);
						}
					}
				}
			} else {
				// On a failed response the date views show today, zero-padded: month index 2
				// becomes "03" and day 7 becomes "07".
				Calendar calendar = Calendar
						.getInstance();
				page.yearView.setText(calendar
						.get(Calendar.YEAR) + "");
				if ((calendar.get(Calendar.MONTH) + 1) < 10) {
					page.monthView
							.setText("0"
									+ (calendar
									.get(Calendar.MONTH) + 1));
				} else {
					page.monthView
							.setText((calendar
									.get(Calendar.MONTH) + 1)
									+ "");
				}
				if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
					page.dayView
							.setText("0"
									+ calendar
									.get(Calendar.DAY_OF_MONTH));
				} else {
					page.dayView
							.setText(calendar
									.get(Calendar.DAY_OF_MONTH)
									+ "");
				}
				page.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
				page.refreshButton
						.setImageResource(R.drawable.finance_load_failed);
				page.emptyLayout.setVisibility(View.VISIBLE);
				page.table.removeAllViews();
			}
			// Reached by every branch that neither returns nor throws, so the pull indicator is
			// released there.
			page.refreshView.onRefreshComplete();
		} catch (Exception e) {
			// A parse error is printed, then the empty layout is shown and the refresh completed.
			e.printStackTrace();
			page.refreshView.setMode(PullToRefreshBase.Mode.DISABLED);
			page.emptyLayout.setVisibility(View.VISIBLE);
			page.table.removeAllViews();
			page.refreshView.onRefreshComplete();
		}
	}
}
