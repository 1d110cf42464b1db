/*
 * Parses balance-sheet JSON on an AsyncTask worker thread, then on the UI thread installs the
 * result as a MyScrollListViewAdapter on the owning BalanceSheetPanel's list view.
 * parseBalanceData turns the array into five parallel string lists, one per field. A parse failure
 * yields null, and the panel's list is then left untouched.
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

final class BalanceSheetLoader extends AsyncTask<String, Void, List<List<String>>> {
  private final BaseActivity context;

  final BalanceSheetPanel panel;

  BalanceSheetLoader(BalanceSheetPanel balancesheetpanelg, BaseActivity context) {
		super();
		panel = balancesheetpanelg;
		this.context=context;
	}
  /**
   * Only strings[0] is read. The outer list order is periods, total assets, total liability,
   * equity, total; a two-element array gives five lists of two entries, where index i in each list
   * comes from element i.
   */
  private static List<List<String>> parseBalanceData(String... strings){
	  try {
		  List<String> periodsList = new ArrayList<String>();//日期
		  List<String> totalAssetsList = new ArrayList<String>();//资产总计
		  List<String> totalLiabilityList = new ArrayList<String>();//负债合计
		  List<String> totalShareholderEquityList = new ArrayList<String>();//所有者权益
		  List<String> totalList = new ArrayList<String>();//负债和所有者权益总计
		  List<List<String>> allData = new ArrayList<List<String>>();
		  JSONArray jsonArray = new JSONArray(strings[0]);
			for (int i = 0; i < jsonArray.length(); i++) {
				String period = JsonUtils.getStringAt(jsonArray, "titleName", i);
				periodsList.add(period);
				
				String totalAssets = JsonUtils.getStringAt(jsonArray, "totalAssets", i);
				totalAssetsList.add(totalAssets);
				
				String totalLiability = JsonUtils.getStringAt(jsonArray, "totalLiability", i);
				totalLiabilityList.add(totalLiability);
				
				String totalShareholderEquity = JsonUtils.getStringAt(jsonArray, "totalShareholderEquity", i);
				totalShareholderEquityList.add(totalShareholderEquity);
				
				String total = JsonUtils.getStringAt(jsonArray, "total", i);
				totalList.add(total);
			}
			allData.add(periodsList);
			allData.add(totalAssetsList);
			allData.add(totalLiabilityList);
			allData.add(totalShareholderEquityList);
			allData.add(totalList);
			return allData;
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return null;
  }

  @Override
  protected final List<List<String>> doInBackground(String... params) {
	  return parseBalanceData(params);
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
