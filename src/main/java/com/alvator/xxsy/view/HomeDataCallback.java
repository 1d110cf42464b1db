/*
 * Handles the full home-page load. On errorcode "444" it gunzips the payload, builds the banner
 * carousel while owner.needBanner is set, then rebuilds the quote table from charts.bigList and
 * installs a new CompanyListAdapter. Row 0 of bigList fills the corner title and column titles.
 * Each later row yields a company name, its value cells, an entry in owner.tabNames and a full row
 * in owner.tabData. Any other code shows the error layout instead. The pull-to-refresh is ended on
 * errors, on an empty payload and after a table is built, and otherwise only when resetRefresh is
 * set.
 */
package com.alvator.xxsy.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.ui.RollViewPager;
import com.alvator.xxsy.utils.DensityUtils;
import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 处理数据（后台返回）
 */
final class HomeDataCallback implements ResultCallback {
	final HomeView owner;

	/**
	 * When true, the refresh indicator is completed at the end of every "444" response, including
	 * ones that built nothing.
	 */
	private final boolean resetRefresh;

	HomeDataCallback(HomeView owner, boolean resetRefresh) {
		this.owner = owner;
		this.resetRefresh = resetRefresh;
	}

	@Override
	public final void onResult(HashMap map) {
		try {
			String errorCode = (String) map.get("errorcode");
			if (map == null || map.size() == 0) {
				return;
			}

			// Only the "444" branch reads data; any other code goes to the error branch at the
			// bottom.
			if (errorCode.equals("444")) {
				owner.errorLayout.setVisibility(RelativeLayout.GONE);
				JSONObject data = (JSONObject) map.get("data");
				String dataString = GzipUtils.gunzip(JsonUtils.getString(data, "data"));
				if (StringUtils.isEmpty(dataString)) {
					// An empty decompressed string ends the refresh and leaves the current table
					// as it is.
					owner.refreshScroll.onRefreshComplete();
					return;
				}
				JSONObject dataJo = new JSONObject(dataString);
				JSONArray picArray;
				if (dataJo.length() != 0) {
					// Banner errors are caught here, so a bad pics entry still lets the chart
					// table below be parsed.
					try {
						if (owner.needBanner) {
							picArray = JsonUtils.getJsonArray(dataJo, "pics");
							if (picArray != null && picArray.length() != 0) {
								owner.bannerContainer.setVisibility(FrameLayout.VISIBLE);
								List imageUrls = new ArrayList();
								for (int i = 0; i < picArray.length(); ++i) {
									imageUrls.add(JsonUtils.getStringAt(picArray, "url", i));
								}
								// imageList holds the id, weburl, url and title of each picture
								// under the same key names; it is handed to the
								// BannerClickListener given to the pager.
								List imageList = JsonMapListBuilder.toMapList(
										new String[] { "id", "weburl", "url", "title" },
										new String[] { "id", "weburl", "url", "title" }, picArray);
								if (imageUrls != null && imageUrls.size() != 0) {
									int size = imageUrls.size();
									owner.dotViews = new ArrayList();
									owner.dotViews.clear();
									owner.dotLayout.removeAllViews();
									// One 6dp dot is made per image, with the first drawn large;
									// RollViewPager receives this same dot list.
									for (int i = 0; i < size; ++i) {
										LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
												DensityUtils.dpToPx(owner.activity, 6.0F),
												DensityUtils.dpToPx(owner.activity, 6.0F));

										View dot = new View(owner.activity);
										params.setMargins(5, 0, 5, 0);
										dot.setLayoutParams(params);

										if (i == 0) {
											dot.setBackgroundResource(R.drawable.dot_shape_big);
										} else {
											dot.setBackgroundResource(R.drawable.dot_shape_small);
										}
										owner.dotViews.add(dot);
										owner.dotLayout.addView(dot);
									}
									owner.bannerPager = new RollViewPager(owner.activity,
											owner.dotViews,
											new BannerClickListener(owner, imageList));

									// The banner height is screenHeight / 13 * 3 in integer steps,
									// e.g. 1920 / 13 = 147, times 3 = 441 px. This matches the
									// height HomeView gives bannerLayout.
									LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
											(ViewGroup.MarginLayoutParams) new LinearLayout.LayoutParams(
													ViewGroup.LayoutParams.MATCH_PARENT,
													owner.activity.screenHeight / 13 * 3));

									owner.bannerPager.setLayoutParams(params);
									owner.bannerPager.setImageUrlList(imageUrls);
									owner.bannerPager.startRolling();
									owner.bannerLayout.removeAllViews();
									owner.bannerLayout.addView(owner.bannerPager);
								}
								// Cleared whenever pics is non-empty, so later loads skip the
								// banner. A response with no pics sets it back to true, and the
								// next load tries again.
								owner.needBanner = false;
							} else {
								owner.bannerContainer.setVisibility(FrameLayout.GONE);
								owner.needBanner = true;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					List companyList = new ArrayList();
					List tableTitles = new ArrayList();
					List cells = new ArrayList();
					JSONObject obj = JsonUtils.getJsonObject(dataJo, "charts");
					if (obj != null && obj.length() != 0) {
						owner.chartTitle.setVisibility(TextView.VISIBLE);
						owner.emptyLayout.setVisibility(RelativeLayout.GONE);
						picArray = JsonUtils.getJsonArray(obj, "bigList");
						if (picArray != null && picArray.length() != 0) {
							owner.tabNames.clear();
							owner.tabData.clear();
							// 第一行为表头，其余每行第一列为公司名称
							for (int i = 0; i < picArray.length(); ++i) {
								JSONArray subArray = picArray.getJSONArray(i);
								if (i == 0) {
									for (int j = 0; j < subArray.length(); ++j) {
										if (j == 0) {
											owner.cornerTitle.setText(subArray.getJSONObject(j).getString(
													"name"));
										} else {
											tableTitles.add(subArray.getJSONObject(j).getString("name"));
										}
									}
								} else {
									StringBuffer sb = new StringBuffer();
									List allData = new ArrayList();
									List eachItem = new ArrayList();
									for (int j = 0; j < subArray.length(); ++j) {
										// Cell 0 is the company name: it goes to companyList and
										// starts the tabNames entry, while cells 1 onward become
										// the row's values.
										if (j == 0) {
											companyList.add(subArray.getJSONObject(j).getString("name"));
											sb.append(subArray.getJSONObject(j).getString("name") + "@");
										} else {
											allData.add(subArray.getJSONObject(j).getString("name"));
										}
										eachItem.add(subArray.getJSONObject(j).getString("name"));
									}
									// The tabNames entry joins the name and the cell third from
									// the end with "@". For a 7-cell row named A, it is "A@" plus
									// cell 4's name. A row of fewer than three cells throws here,
									// and the outer catch ends the load.
									sb.append(subArray.getJSONObject(subArray.length() - 3).getString(
											"name"));
									cells.add(allData);
									owner.tabNames.add(sb.toString());
									owner.tabData.add(eachItem);
								}
							}
							// Column headers are built only while headerRow is empty, so the first
							// successful load fixes them. The last three titles get no header
							// cell, e.g. 8 titles give 5 headers.
							if (owner.headerRow.getChildCount() == 0) {
								int length = tableTitles.size() - 3;
								for (int i = 0; i < length; ++i) {
									TextView tvTitle = (TextView) owner.inflater.inflate(
											R.layout.listview_home_title_item, null);
									tvTitle.setLayoutParams(owner.cellParams);
									tvTitle.setText((CharSequence) tableTitles.get(i));
									owner.headerRow.addView(tvTitle);
								}
							}
							// A new adapter is made on each load, and ChartDataCallback later
							// writes into this adapter's TextView grid.
							owner.chartAdapter = new CompanyListAdapter(owner, owner.activity, cells,
									companyList);
							owner.listView.setAdapter(owner.chartAdapter);
							// The list's height is set from its items here, since the list is not
							// the outer scrolling view.
							StringUtils.setListViewHeight(owner.listView);
							owner.refreshScroll.onRefreshComplete();
							owner.tableLayout.setVisibility(RelativeLayout.VISIBLE);
						}
						// Set whenever charts is non-empty, even if bigList was empty;
						// ChartDataCallback sets the same flag after each timed update.
						if (owner.refreshTimer != null) {
							owner.refreshTimer.refreshPending = true;
						}
					} else {
						// With no charts object, the table is hidden and tabNames and tabData are
						// cleared, so no rows from an earlier load remain.
						owner.tableLayout.setVisibility(RelativeLayout.GONE);
						owner.emptyLayout.setVisibility(RelativeLayout.VISIBLE);
						owner.chartTitle.setVisibility(TextView.GONE);
						owner.tabNames.clear();
						owner.tabData.clear();
					}
				}

				if (resetRefresh)
					owner.refreshScroll.onRefreshComplete();
			} else {
				// On the error path, the table and chart title are hidden and the error layout is
				// shown.
				owner.chartTitle.setVisibility(TextView.GONE);
				owner.tableLayout.setVisibility(RelativeLayout.GONE);
				owner.errorLayout.setVisibility(RelativeLayout.VISIBLE);
				owner.refreshScroll.onRefreshComplete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Ending the refresh here keeps the pull indicator from staying open after a parse
			// failure.
			owner.refreshScroll.onRefreshComplete();
		}
	}
}
