/*
 * Shows one company's page for a secuCode and name taken from the intent or from saved state.
 * loadData posts secuCode to companyInfoUrl with a CompanyDataCallback that carries the refresh
 * flag. buildPageItems turns a response string into four typed list rows whose data fields are
 * joined with '@'. showList installs a new adapter, while refreshList swaps the rows in place and
 * ends the pull animation. refreshState set to 1 makes onResume reload and makes the back key
 * raise AppManager's REFRESH_MAIN flag. The listener and callback classes are each constructed
 * with this activity.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alvator.xxsy.R;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.TradingTimer;
import com.alvator.xxsy.view.tab.MarketTabView;
import com.alvator.xxsy.view.tab.QuoteTabView;
import com.alvator.xxsy.view.tab.StockTabView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyActivity extends BaseActivity {

	/**
	 * Follow state parsed from the gpzt section: 1 shows the "followed" string and any other value
	 * shows "follow".
	 */
	int flag;
	/**
	 * Read only when a new MyListViewAdapter is built, so setPageTypeFive affects adapters created
	 * afterwards, not the current one.
	 */
	int pageType;
	private TextView codeView;
	private TextView nameView;
	private String stockName;
	String secuCode;
	/**
	 * innerCode and companyCode are only set from a gpzt section in a response. Until then they
	 * are null and the row strings embed "null" for them.
	 */
	private String innerCode;
	private String companyCode;
	TextView flagView;
	TextView tradingDayView;
	RadioButton firstTabOne;
	RadioButton firstTabTwo;
	RadioButton firstTabThree;
	RadioButton secondTabOne;
	RadioButton secondTabTwo;
	RadioButton thirdTabOne;
	RadioButton thirdTabTwo;
	RadioButton thirdTabThree;
	RadioGroup groupFirst;
	RadioGroup groupSecond;
	RadioGroup groupThird;
	FrameLayout tabFrameFirst;
	FrameLayout tabFrameSecond;
	FrameLayout tabFrameThird;
	StockTabView sharePriceView;
	MarketTabView financeView;
	QuoteTabView profileView;
	TradingTimer refreshTimer;

	RelativeLayout rootLayout;
	/**
	 * 1 means the page should reload on the next resume; onResume and the back key reset it to 0.
	 */
	int refreshState = 0;
	private ImageButton backButton;
	PullToRefreshListView listView;
	MyListViewAdapter adapter;
	List dataList;
	String extraText;

	/**
	 * Created with the activity and handed to every adapter that setList builds.
	 */
	private Handler uiHandler = new CompanyMessageHandler(this);

	// 用新数据替换列表内容并结束刷新
	void refreshList(List list) {
		// Clearing in place keeps dataList the same object that the adapter holds. A null result
		// therefore leaves an empty list on screen.
		if (dataList != null) {
			dataList.clear();
		}
		if (dataList != null && list != null) {
			dataList.addAll(list);
		} else if (dataList == null && list != null) {
			setList(list);
			listView.onRefreshComplete();
			return;
		}
		if (adapter != null && listView != null) {
			adapter.notifyDataSetChangedAndClearCachedViews();
		}
		listView.onRefreshComplete();
	}

	void showList(List list) {
		setList(list);
	}

	private void setList(List dataList) {
		// The caller's list becomes the adapter's backing list, so later clear/addAll calls in
		// refreshList change what the adapter shows.
		this.dataList = dataList;
		adapter = new MyListViewAdapter(CompanyActivity.this, dataList,
				pageType, uiHandler);
		listView.setAdapter(adapter);
	}

	private void loadData(boolean refresh, boolean showProgressDialog) {

		// showProgressDialog goes to the tasker; refresh goes to the callback. reloadData uses
		// refresh=true without a dialog, while onCreate uses the opposite.
		new JSONObjectAsyncTasker(this, ServerUrls.companyInfoUrl,
				new CompanyDataCallback(this, refresh), showProgressDialog)
				.execute(RequestParamUtils.toHashMap(new String[] { "secuCode" }, new String[] { secuCode }));
	}

	void reloadData() {
		loadData(true, false);
	}

	/**
	 * Each row is a map with "type" "1" to "4" and a "data" string of '@'-joined fields, where
	 * "null" marks a missing part. With an empty response and secuCode 830001, row 1 becomes
	 * "null@null@830001".
	 */
	final List buildPageItems(String responseText) throws JSONException {
		List dataList = new ArrayList();
		if (StringUtils.isEmpty(responseText)) {
			Map pageItem1 = new HashMap();
			pageItem1.put("type", "1");
			pageItem1.put("data","null@null@" + secuCode);
			dataList.add(pageItem1);
			Map pageItem2 = new HashMap();
			pageItem2.put("type", "2");
			pageItem2.put("data",
					"null@" + secuCode + "@" + innerCode + "@" + companyCode
							+ "@" + stockName);
			dataList.add(pageItem2);
			Map pageItem3 = new HashMap();
			pageItem3.put("type", "3");
			pageItem3.put("data", "null@同行业的新三板公司估值对比@" + companyCode
					+ "@" + stockName);
			dataList.add(pageItem3);
			Map pageItem4 = new HashMap();
			pageItem4.put("type", "4");
			pageItem4.put("data","null@null@" + secuCode);
			dataList.add(pageItem4);
		} else {
			// Non-empty text that is not a JSON object throws JSONException to the caller. An
			// empty object {} yields an empty row list.
			JSONObject json = new JSONObject(responseText);
			if (json.length() != 0) {
				JSONObject gpzt = null;
				// Each section has its own try block, so a failure inside one section drops only
				// that section's row and the others are still built.
				try {
					gpzt = JsonUtils.getJsonObject(json, "gpzt");
					if (gpzt != null && gpzt.length() != 0) {
						// These fields must be set before rows 2 and 3 are assembled below,
						// because those rows embed them.
						innerCode = JsonUtils.getString(gpzt, "innerCode");
						companyCode = JsonUtils.getString(gpzt, "companyCode");
						tradingDayView.setText(JsonUtils.getString(gpzt,"tradingDay"));
						// A flag that is not an integer string throws NumberFormatException, which
						// is caught below. Row 1 is then skipped, though innerCode and companyCode
						// have already been updated.
						flag = Integer.parseInt(JsonUtils.getString(gpzt, "flag"));
						flagView.setText(flag == 1 ? getResources().getString(R.string.followed): getResources().getString(R.string.follow));
					}
					JSONObject sharePrice = JsonUtils.getJsonObject(json,"sharePriceChart");
					if (sharePrice != null && sharePrice.length() != 0) {
						Map pageItem1 = new HashMap();
						pageItem1.put("type", "1");
						// Row 1 layout: gpzt JSON or "null", then the share price chart JSON, then
						// secuCode.
						pageItem1.put("data",(gpzt != null && gpzt.length() != 0 ? gpzt.toString() : "null") + "@"+ sharePrice.toString() + "@"+ secuCode);
						dataList.add(pageItem1);
					} else {
						Map pageItem1 = new HashMap();
						pageItem1.put("type", "1");
						pageItem1.put("data", (gpzt != null && gpzt.length() != 0 ? gpzt.toString() : "null") + "@null@"
								+ secuCode);
						dataList.add(pageItem1);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					JSONObject profile = JsonUtils.getJsonObject(json,
							"companyProfile");
					Map pageItem2 = new HashMap();
					pageItem2.put("type", "2");
					if (profile != null && profile.length() != 0) {

						// Row 2 layout: profile JSON or "null", then secuCode, innerCode,
						// companyCode and stockName.
						pageItem2.put("data", profile.toString() + "@"
								+ secuCode + "@" + innerCode + "@"
								+ companyCode + "@" + stockName);
					} else {
						pageItem2.put("data", "null@" + secuCode + "@"
								+ innerCode + "@" + companyCode + "@"
								+ stockName);
					}
					dataList.add(pageItem2);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					JSONObject vcChart = JsonUtils.getJsonObject(json,
							"vcCharts");
					Map pageItem3 = new HashMap();
					pageItem3.put("type", "3");
					if (vcChart != null && vcChart.length() != 0) {
						// Row 3 takes its second field from the chart's "chatName"; without a
						// chart it falls back to the fixed Chinese title.
						String chatName = JsonUtils.getString(vcChart,
								"chatName");
						pageItem3.put("data", vcChart.toString() + "@"
								+ chatName + "@" + companyCode + "@"
								+ stockName);
					} else {
						pageItem3.put("data", "null@同行业的新三板公司估值对比@"
								+ companyCode + "@" + stockName);
					}
					dataList.add(pageItem3);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				try {
					JSONObject actionTrend = JsonUtils
							.getJsonObject(json, "notic");
					JSONArray info = JsonUtils.getJsonArray(json, "companyInfo");
					Map pageItem4 = new HashMap();
					pageItem4.put("type", "4");
					// Row 4 layout: companyInfo array, then notic object, then secuCode, with
					// "null" for a part that is missing or empty. Example: no companyInfo and a
					// notic object gives "null@{...}@830001".
					StringBuffer data = new StringBuffer();
					if (info != null && info.length() != 0) {
						data.append(info.toString() + "@");
					} else {
						data.append("null@");
					}
					if (actionTrend != null && actionTrend.length() != 0) {
						data.append(actionTrend.toString() + "@");
					} else {
						data.append("null@");
					}
					data.append(secuCode);
					pageItem4.put("data", data.toString());
					dataList.add(pageItem4);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return dataList;
	}

	private void stopTimer() {
		// Null-safe, because onPause and onDestroy may run when no timer was ever set.
		if (refreshTimer != null) {
			refreshTimer.stop();
		}
	}

	void setFirstTabTouchListeners() {
		// All three tab frames use the same button IDs, so each button here is the one looked up
		// inside its own frame.
		firstTabOne.setOnTouchListener(new CompanyTopTabFirstTouchListener(this));
		firstTabTwo.setOnTouchListener(new CompanyTopTabSecondTouchListener(this));
		firstTabThree.setOnTouchListener(new CompanyTopTabThirdTouchListener(this));
	}

	void setSecondTabTouchListeners() {
		secondTabOne.setOnTouchListener(new CompanyMidTabFirstTouchListener(this));
		secondTabTwo.setOnTouchListener(new CompanyMidTabSecondTouchListener(this));
	}

	void setThirdTabTouchListeners() {
		thirdTabOne.setOnTouchListener(new CompanyBottomTabFirstTouchListener(this));
		thirdTabTwo.setOnTouchListener(new CompanyBottomTabSecondTouchListener(this));
		thirdTabThree.setOnTouchListener(new CompanyBottomTabThirdTouchListener(this));
	}

	void loadCompanyChart() {
		// Posts secuCode to attentionCompanyUrl and hands the result to CompanyAttentionCallback.
		new PostImgAsyncTasker(this, ServerUrls.attentionCompanyUrl,
				new CompanyAttentionCallback(this))
				.execute(RequestParamUtils.toNameValuePairs(new String[] { "secuCode" }, new String[] { secuCode }));
	}

	void loadCompanyImage() {
		// Posts secuCode to unAttentionCompanyUrl and hands the result to
		// CompanyUnattentionCallback.
		new PostImgAsyncTasker(this, ServerUrls.unAttentionCompanyUrl,
				new CompanyUnattentionCallback(this))
				.execute(RequestParamUtils.toNameValuePairs(new String[] { "secuCode" }, new String[] { secuCode }));
	}

	void setPageTypeFive() {
		pageType = 5;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.company_home);
		// Saved state takes priority over the intent; onSaveInstanceState writes the same "name"
		// and "secuCode" keys.
		if (savedInstanceState != null) {
			stockName = savedInstanceState.getString("name");
			secuCode = savedInstanceState.getString("secuCode");
		} else {
			Intent intent = getIntent();
			stockName = intent.getStringExtra("name");
			secuCode = intent.getStringExtra("secuCode");
		}
		backButton = (ImageButton) findViewById(R.id.back_btn1);
		nameView = (TextView) findViewById(R.id.stock_name_text_view);
		codeView = (TextView) findViewById(R.id.stock_code_text_view);
		tradingDayView = (TextView) findViewById(R.id.trading_day_text_view);
		flagView = (TextView) findViewById(R.id.follow_text_view);
		rootLayout = (RelativeLayout) findViewById(R.id.loading_layout1);
		tabFrameFirst = (FrameLayout) findViewById(R.id.tab_host_first);
		tabFrameSecond = (FrameLayout) findViewById(R.id.tab_host_second);
		tabFrameThird = (FrameLayout) findViewById(R.id.tab_host_third);
		// The lookups go through each frame because the frames share child IDs. A search from the
		// activity root would return the first frame's views for all three.
		groupFirst = (RadioGroup) tabFrameFirst.findViewById(R.id.tab_button_group);
		groupSecond = (RadioGroup) tabFrameSecond.findViewById(R.id.tab_button_group);
		groupThird = (RadioGroup) tabFrameThird.findViewById(R.id.tab_button_group);
		firstTabOne = (RadioButton) tabFrameFirst.findViewById(R.id.tab_button_one);
		firstTabTwo = (RadioButton) tabFrameFirst.findViewById(R.id.tab_button_two);
		firstTabThree = (RadioButton) tabFrameFirst.findViewById(R.id.tab_button_three);
		secondTabOne = (RadioButton) tabFrameSecond.findViewById(R.id.tab_button_one);
		secondTabTwo = (RadioButton) tabFrameSecond.findViewById(R.id.tab_button_two);
		thirdTabOne = (RadioButton) tabFrameThird.findViewById(R.id.tab_button_one);
		thirdTabTwo = (RadioButton) tabFrameThird.findViewById(R.id.tab_button_two);
		thirdTabThree = (RadioButton) tabFrameThird.findViewById(R.id.tab_button_three);
		nameView.setText(stockName);
		codeView.setText(secuCode);
		listView = (PullToRefreshListView) findViewById(R.id.page_list_view);
		// Only pull-down refresh is enabled; the page has no load-more from the end.
		listView.setMode(Mode.PULL_FROM_START);
		((ListView) listView.getRefreshableView()).setOverScrollMode(View.OVER_SCROLL_NEVER);  
		listView.setPullToRefreshOverScrollEnabled(false);  
		backButton.setOnClickListener(new CompanyBackClickListener(this));
		listView.setOnRefreshListener(new CompanyRefreshListener(this));
		flagView.setOnClickListener(new CompanyFollowClickListener(this));
		listView.setOnScrollListener(new CompanyScrollListener(this));

		// The first load shows a progress dialog and is not treated as a refresh.
		loadData(false, true);

	}

	protected void onDestroy() {
		super.onDestroy();
		stopTimer();
		// Clears the "FIRST_FRESH_COMPANY" preferences each time this page is destroyed.
		PrefsWriter.clearPrefs(getApplicationContext(), "FIRST_FRESH_COMPANY");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed (returns true) and closes the page with a left-to-right
		// animation; other keys go to the default handling.
		boolean b = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (refreshState == 1) {
				refreshState = 0;
				AppManager.setRefreshFlag("REFRESH_MAIN");
			}
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		} else {
			b = super.onKeyDown(keyCode, event);
		}
		return b;
	}

	@Override
	protected void onPause() {
		super.onPause();
		stopTimer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (refreshState == 1) {
			loadData(true, false);
			refreshState = 0;
		}

		// The timer restarts on each resume with the value stored under
		// "TIMERTASK"/"TIMERTASK_TIMES"; onPause stops it again.
		if (refreshTimer != null) {
			refreshTimer.enabled = true;
			refreshTimer.start(PrefsReader.getInt2(
					getApplicationContext(), "TIMERTASK", "TIMERTASK_TIMES"));
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("name", stockName);
		outState.putString("secuCode", secuCode);
		super.onSaveInstanceState(outState);
	}

}
