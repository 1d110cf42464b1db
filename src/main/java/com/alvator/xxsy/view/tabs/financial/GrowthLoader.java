/*
 * Parses growth-ratio JSON on an AsyncTask worker thread, then on the UI thread installs the
 * result as a MyScrollListViewAdapter on the owning GrowthPanel's list view. parseGrowthData turns
 * the array into five parallel string lists, one per field. A parse failure yields null, and the
 * panel's list is then left untouched.
 */
package com.alvator.xxsy.view.tabs.financial;

import android.os.AsyncTask;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.adapter.MyScrollListViewAdapter;
import com.alvator.xxsy.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class GrowthLoader extends AsyncTask<String, Void, List<List<String>>> {
  private final BaseActivity context;

  final GrowthPanel panel;

  GrowthLoader(GrowthPanel balancesheetpanelg, BaseActivity context) {
		super();
		panel = balancesheetpanelg;
		this.context=context;
	}
  /**
   * Only strings[0] is read. The outer list order is periods, income growth, net profit growth,
   * net interest rate, net assets yield; three array elements give five lists of three entries,
   * where index i in each list comes from element i.
   */
  private static List<List<String>> parseGrowthData(String... strings){
	  try {
		  List<String> periodsList = new ArrayList<String>();//日期
		  List<String> incomeGrowthRateList = new ArrayList<String>();//收入增长率
		  List<String> netProfitGrowthRateList = new ArrayList<String>();//净利润增长率
		  List<String> netInterestRateList = new ArrayList<String>();//销售 净利率
		  List<String> netAssetsYieldList = new ArrayList<String>();//净资产 收益率
		  List<List<String>> allData = new ArrayList<List<String>>();
		  JSONArray jsonArray = new JSONArray(strings[0]);
			for (int i = 0; i < jsonArray.length(); i++) {
				String period = JsonUtils.getStringAt(jsonArray, "titleName", i);
				periodsList.add(period);
				
				String incomeGrowthRate = JsonUtils.getStringAt(jsonArray, "incomeGrowthRate", i);
				incomeGrowthRateList.add(incomeGrowthRate);
				
				String netProfitGrowthRate = JsonUtils.getStringAt(jsonArray, "netProfitGrowthRate", i);
				netProfitGrowthRateList.add(netProfitGrowthRate);
				
				String netInterestRate = JsonUtils.getStringAt(jsonArray, "netInterestRate", i);
				netInterestRateList.add(netInterestRate);
				
				String netAssetsYield = JsonUtils.getStringAt(jsonArray, "netAssetsYield", i);
				netAssetsYieldList.add(netAssetsYield);
			}
			allData.add(periodsList);
			allData.add(incomeGrowthRateList);
			allData.add(netProfitGrowthRateList);
			allData.add(netInterestRateList);
			allData.add(netAssetsYieldList);
			return allData;
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return null;
  }

  @Override
  protected final List<List<String>> doInBackground(String... params) {
	  return parseGrowthData(params);
  }

  @Override
  protected final void onPostExecute(List<List<String>> list) {
    super.onPostExecute(list);

    // The adapter is built and attached only after a successful parse; onPostExecute runs on the
    // UI thread, so setting it on the list view is allowed here.
    if (list != null) {
      panel.adapter = new MyScrollListViewAdapter(context, list);
      panel.listView.setAdapter(panel.adapter);
    }
  }

}
