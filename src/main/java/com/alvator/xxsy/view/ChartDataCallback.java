/*
 * Updates the already-built chart cells in place when a timed refresh response arrives, without
 * rebuilding the list. On errorcode "444" it gunzips the payload's data string and reads
 * charts.bigList. It then writes the first three value columns of each row into the adapter's
 * TextView grid, colouring them by that row's change figure. Afterwards, or on any other error
 * code, it sets flags on the owner's TradingTimer; any exception is only logged.
 */
package com.alvator.xxsy.view;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 刷新行情数据回调
 */
final class ChartDataCallback implements ResultCallback {
	final HomeView owner;

	ChartDataCallback(HomeView owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(HashMap map) {
		try {
			// A null or empty result map does nothing, leaving the timer flags untouched.
			if (map != null && map.size() != 0) {
				String errorCode = (String) map.get("errorcode");
				if ("444".equals(errorCode)) {
					JSONObject data = (JSONObject) map.get("data");
					String dataString = GzipUtils.gunzip(JsonUtils.getString(data, "data"));
					if (StringUtils.isEmpty(dataString)) {
						return;
					}

					JSONObject dataJo = new JSONObject(dataString);
					if (dataJo.length() == 0) {
						return;
					}
					JSONObject obj = JsonUtils.getJsonObject(dataJo, "charts");
					if (obj == null || obj.length() == 0) {
						return;
					}
					owner.chartTitle.setVisibility(TextView.VISIBLE);
					owner.emptyLayout.setVisibility(RelativeLayout.GONE);
					JSONArray dataArray = JsonUtils.getJsonArray(obj, "bigList");
					// The cell grid exists only after HomeDataCallback has built an adapter, so a
					// timed refresh before the first full load changes nothing.
					if (owner.chartAdapter == null || owner.chartAdapter.datas == null) {
						return;
					}
					TextView[][] crTvs = owner.chartAdapter.getCrTvs();
					// Row 0 of bigList is the header, so bigList row i writes into grid row i - 1,
					// and JSON column j (1 to 3) goes to grid column j - 1. If bigList has more
					// rows than the grid, the write throws and the catch below logs it, after the
					// earlier rows are already written.
					for (int i = 1; i < dataArray.length(); ++i) {
						JSONArray subArray = JsonUtils.getJsonArrayAt(dataArray, i);
						for (int j = 1; j < 4; ++j) {
							String name = JsonUtils.getStringAt(subArray, "name", j);
							// The sign is always read from JSON column 2 with "%" stripped,
							// whichever column is being written. For example, "-1.25%" becomes
							// "-1.25", so every cell in that row is treated as falling.
							String rise = JsonUtils.getStringAt(subArray, "name", 2).replace("%", "");
							if (j == 1) {
								// The first column gets a filled background: a minus sign gives
								// thin_green, exactly "0.00" gives grey, and anything else gives
								// thin_red, always with white text.
								if (rise.contains("--") || rise.contains("-")) {
									crTvs[i - 1][j - 1].setBackgroundColor(owner.activity
											.getResources().getColor(R.color.thin_green));
								} else if ("0.00".equals(rise)) {
									crTvs[i - 1][j - 1].setBackgroundColor(owner.activity
											.getResources().getColor(R.color.grey));
								} else {
									crTvs[i - 1][j - 1].setBackgroundColor(owner.activity
											.getResources().getColor(R.color.thin_red));
								}
								crTvs[i - 1][j - 1].setTextColor(owner.activity.getResources()
										.getColor(R.color.white));
							} else if (j == 2) {
								if (rise.contains("-")) {
									// A falling row whose value contains "-100" is shown as "--"
									// in green instead of the number.
									if (name.contains("-100")) {
										name = "--";
										crTvs[i - 1][j - 1].setTextColor(owner.activity
												.getResources().getColor(R.color.green));
									} else {
										if (rise.contains("--")) {
											crTvs[i - 1][j - 1].setTextColor(owner.activity
													.getResources().getColor(R.color.green));
										} else {
											crTvs[i - 1][j - 1].setTextColor(owner.activity
													.getResources().getColor(R.color.thin_green));
										}
									}
								} else {
									if ("0.00".equals(rise)) {
										crTvs[i - 1][j - 1].setTextColor(owner.activity
												.getResources().getColor(R.color.green));
									} else {
										crTvs[i - 1][j - 1].setTextColor(owner.activity
												.getResources().getColor(R.color.thin_red));
									}
								}
							}
							// For j == 3 only the text is replaced; that cell's colours stay as
							// they were.
							crTvs[i - 1][j - 1].setText(name);
						}
					}
					if (owner.refreshTimer != null) {
						owner.refreshTimer.refreshPending = true;
					}
					return;
				}
				// Reached only for a non-"444" code; the timer is enabled again and marked pending
				// so timed refreshes continue after a failed response.
				if (owner.refreshTimer != null) {
					owner.refreshTimer.enabled = true;
					owner.refreshTimer.refreshPending = true;
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
