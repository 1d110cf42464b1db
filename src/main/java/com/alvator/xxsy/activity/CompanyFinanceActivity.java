/*
 * Shows up to three financial chart panels for the companyCode passed in the launching intent.
 * onCreate wires the back and menu buttons and calls loadFinanceData. loadFinanceData posts the
 * code to financialSummaryUrl with a progress dialog and a CompanyFinanceDataCallback. showCharts
 * rebuilds the panel container from a response object, adding one panel for each non-empty chart
 * array in a fixed order.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.view.tabs.financial.BalanceSheetPanel;
import com.alvator.xxsy.view.tabs.financial.GrowthPanel;
import com.alvator.xxsy.view.tabs.financial.IncomeStatementPanel;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompanyFinanceActivity extends BaseActivity {

	private ImageButton backButton;
	Handler chartHandler;
	RelativeLayout titleLayout;
	ImageButton shareButton;
	LinearLayout chartContainer;
	IncomeStatementPanel performanceView;
	GrowthPanel yieldView;
	BalanceSheetPanel assetView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.company_finance_panel);
		backButton = (ImageButton) findViewById(R.id.back_btn1);
		titleLayout = (RelativeLayout) findViewById(R.id.title_nav_bar);
		shareButton = (ImageButton) findViewById(R.id.menu_btn);
		chartContainer = (LinearLayout) findViewById(R.id.finance_panel);
		backButton.setOnClickListener(new CompanyFinanceBackClickListener(this));
		shareButton.setOnClickListener(new CompanyFinanceRetryClickListener(
				this));
		loadFinanceData();

	}

	/**
	 * The intent extra is read on every call, so repeated loads always request the same company.
	 */
	final void loadFinanceData() {
		new JSONObjectAsyncTasker(this, ServerUrls.financialSummaryUrl,
				new CompanyFinanceDataCallback(this), true)
				.execute(RequestParamUtils.toHashMap(new String[] { "companyCode" },
						new String[] { getIntent()
								.getStringExtra("companyCode") }));
	}

	// 根据返回数据重新生成三张财务图表
	void showCharts(JSONObject json) {
		// Existing panels are removed first, so a second call replaces the charts instead of
		// stacking duplicates.
		chartContainer.removeAllViews();
		try {
			// Panel order is performance, yield ratio, then asset structure. A missing or empty
			// array skips its panel, and an exception inside one block drops only that panel.
			JSONArray performance = JsonUtils.getJsonArray(json, "PerformanceChart");
			if (performance != null && performance.length() != 0) {
				String data = performance.toString();
				Handler handler = chartHandler;
				String name = getIntent().getStringExtra("name");
				// Each panel receives its chart array as JSON text plus the intent's "name" extra,
				// and its root view is added to the container.
				performanceView = new IncomeStatementPanel(this, data, name);
				chartContainer.addView(performanceView.root);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			JSONArray yieldRatio = JsonUtils.getJsonArray(json, "YieldRatioChart");
			if (yieldRatio != null && yieldRatio.length() != 0) {
				String data = yieldRatio.toString();
				Handler handler = chartHandler;
				String name = getIntent().getStringExtra("name");
				yieldView = new GrowthPanel(this, data, name);
				chartContainer.addView(yieldView.root);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			JSONArray assetStructure = JsonUtils.getJsonArray(json, "AssetStructureChart");
			if (assetStructure != null && assetStructure.length() != 0) {
				String data = assetStructure.toString();
				Handler handler = chartHandler;
				String name = getIntent().getStringExtra("name");
				assetView = new BalanceSheetPanel(this, data, name);
				chartContainer.addView(assetView.root);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
