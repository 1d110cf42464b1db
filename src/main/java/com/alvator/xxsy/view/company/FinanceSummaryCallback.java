/*
 * Handles the financial summary response for a FinanceSummaryView. The chart is shown only when
 * the map is non-empty, errorcode is "444", data is a non-empty object and it holds a non-empty
 * financialSummaryChart. In that case the title is set from chartName and the chart view is
 * attached. Every other non-empty result shows the server error message and the empty layout and
 * hides the arrow button. A null or empty map leaves the view unchanged.
 */
package com.alvator.xxsy.view.company;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.view.finance.FinancialChartView;

import java.util.HashMap;

import org.json.JSONObject;

final class FinanceSummaryCallback implements ResultCallback {
   final FinanceSummaryView owner;

   FinanceSummaryCallback(FinanceSummaryView parent) {
      super();
      this.owner = parent;
   }

   @Override
   public final void onResult(HashMap result) {
      if (result != null && result.size() != 0) {
         // equals is called on the stored value, so a non-empty map is expected to carry an
         // errorcode entry.
         if (result.get("errorcode").equals("444")) {
            JSONObject data = (JSONObject) result.get("data");
            if (data != null && data.length() != 0) {
               JSONObject chart = JsonUtils.getJsonObject(data, "financialSummaryChart");
               if (chart != null && chart.length() != 0) {
                  this.owner.titleText.setText(JsonUtils.getString(chart, "chartName"));
                  // chartJson reaches FinancialChartView only when the view is first created
                  // below.
                  String chartJson = chart.toString();
                  // the chart view is built once and re-attached on every load
                  this.owner.chartContainer.removeAllViews();
                  if (this.owner.chartView == null) {
                     this.owner.chartView = new FinancialChartView(this.owner.activity, chartJson);
                  }
                  this.owner.chartContainer.addView(this.owner.chartView.rootView);
               } else {
                  this.owner.titleText.setText(this.owner.activity.getResources().getString(R.string.server_error_message));
                  this.owner.emptyLayout.setVisibility(View.VISIBLE);
                  this.owner.arrowButton.setVisibility(View.GONE);
               }
            } else {
               this.owner.titleText.setText(this.owner.activity.getResources().getString(R.string.server_error_message));
               this.owner.emptyLayout.setVisibility(View.VISIBLE);
               this.owner.arrowButton.setVisibility(View.GONE);
            }
         } else {
            this.owner.titleText.setText(this.owner.activity.getResources().getString(R.string.server_error_message));
            this.owner.emptyLayout.setVisibility(View.VISIBLE);
            this.owner.arrowButton.setVisibility(View.GONE);
         }
      }
   }
}
