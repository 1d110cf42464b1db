/*
 * Parses income-statement JSON on an AsyncTask worker thread, then on the UI thread installs the
 * result as a MyScrollListViewAdapter on the owning IncomeStatementPanel's list view.
 * parseIncomeData turns the array into four parallel string lists, one per field. A parse failure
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

final class IncomeStatementLoader extends AsyncTask<String, Void, List<List<String>>> {
  final IncomeStatementPanel panel;
  
  private final BaseActivity context;


  IncomeStatementLoader(IncomeStatementPanel incomestatementpanelg, BaseActivity context) {
		panel = incomestatementpanelg;

		this.context=context;
	}
  /**
   * Only strings[0] is read. The outer list order is periods, operating revenue, net profit,
   * operating cash flow; two array elements give four lists of two entries, where index i in each
   * comes from element i.
   */
  private static List<List<String>> parseIncomeData(String... strings){
	  try {
		  List<String> periodsList = new ArrayList<String>();//日期
		  List<String> operatingrevenueList = new ArrayList<String>();//主营收入
		  List<String> netProfitList = new ArrayList<String>();//净利润
		  List<String> netOperateCashFlowList = new ArrayList<String>();//经营现金流
		  List<List<String>> allData = new ArrayList<List<String>>();
		  JSONArray jsonArray = new JSONArray(strings[0]);
			for (int i = 0; i < jsonArray.length(); i++) {
				String period = JsonUtils.getStringAt(jsonArray, "titleName", i);
				periodsList.add(period);
				
				String operatingrevenue = JsonUtils.getStringAt(jsonArray, "operatingrevenue", i);
				operatingrevenueList.add(operatingrevenue);
				
				String netProfit = JsonUtils.getStringAt(jsonArray, "netProfit", i);
				netProfitList.add(netProfit);
				
				String netOperateCashFlow = JsonUtils.getStringAt(jsonArray, "netOperateCashFlow", i);
				netOperateCashFlowList.add(netOperateCashFlow);
			}
			allData.add(periodsList);
			allData.add(operatingrevenueList);
			allData.add(netProfitList);
			allData.add(netOperateCashFlowList);
			return allData;
	} catch (JSONException e) {
		// Malformed JSON ends in a null return, which onPostExecute ignores; an empty array gives
		// four empty lists.
		e.printStackTrace();
	}
	return null;
  }

  @Override
  protected final List<List<String>> doInBackground(String... params) {
	  return parseIncomeData(params);
  }

  @Override
  protected final void onPostExecute(List<List<String>> list) {
    super.onPostExecute(list);

    // The adapter is built and attached only after a successful parse, on the UI thread where list
    // view changes are allowed.
    if (list != null) {
      panel.adapter = new MyScrollListViewAdapter(context, list);
      panel.listView.setAdapter(panel.adapter);
    }
  }

}
