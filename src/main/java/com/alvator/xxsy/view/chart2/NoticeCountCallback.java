/*
 * Fills the five count labels and five date labels of the owning TradeOverviewPanel from a notice
 * summary response. An "errorcode" of "444" counts as success. Five fixed sections under "notic"
 * map to slots 0 to 4: stock_new, directional_issuance, stock_transfer, stock_trading_type_change
 * and stock_join_broker_trading. A missing or empty section sets only its count to "0" and leaves
 * its date text unchanged. Any exception is printed and swallowed, so slots filled before the
 * failure keep their new text.
 */
package com.alvator.xxsy.view.chart2;

import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;

import java.util.HashMap;

import org.json.JSONObject;

final class NoticeCountCallback
  implements ResultCallback
{
  final TradeOverviewPanel owner;

  NoticeCountCallback(TradeOverviewPanel owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onResult(HashMap result)
  {
    try
    {
      // Shared counter for the two early-exit loops; only one of them runs before its return.
      int n = 0;
      // A null or empty result leaves every label unchanged.
      if ((result != null) && (result.size() != 0))
      {
        // A missing "errorcode" makes this call throw, which ends in the catch block with no
        // labels changed.
        if (((String)result.get("errorcode")).equals("444"))
        {
          JSONObject data = (JSONObject)result.get("data");
          if ((data == null) || (data.length() == 0))
          {
            for (; n < 5; n++)
              this.owner.countViews[n].setText("0");
            return;
          }
          // An empty "data" object or an empty "notic" object resets all five counts to "0" and
          // leaves the dates as they were.
          JSONObject notice = JsonUtils.getJsonObject(data, "notic");
          if ((notice == null) || (notice.length() == 0))
          {
            for (; n < 5; n++)
              this.owner.countViews[n].setText("0");
            return;
          }
          JSONObject stockNew = JsonUtils.getJsonObject(notice, "stock_new");
          if ((stockNew != null) && (stockNew.length() != 0))
          {
            this.owner.countViews[0].setText(JsonUtils.getString(stockNew, "count"));
            // The substring keeps the first ten characters of publish_date. A shorter value
            // throws, which is caught below, and the later slots keep their old text.
            this.owner.dateViews[0].setText(JsonUtils.getString(stockNew, "publish_date").substring(0, 10));
          }
          else
          {
            this.owner.countViews[0].setText("0");
          }
          JSONObject directionalIssuance = JsonUtils.getJsonObject(notice, "directional_issuance");
          if ((directionalIssuance != null) && (directionalIssuance.length() != 0))
          {
            this.owner.countViews[1].setText(JsonUtils.getString(directionalIssuance, "count"));
            this.owner.dateViews[1].setText(JsonUtils.getString(directionalIssuance, "publish_date").substring(0, 10));
          }
          else
          {
            this.owner.countViews[1].setText("0");
          }
          JSONObject stockTransfer = JsonUtils.getJsonObject(notice, "stock_transfer");
          if ((stockTransfer != null) && (stockTransfer.length() != 0))
          {
            this.owner.countViews[2].setText(JsonUtils.getString(stockTransfer, "count"));
            this.owner.dateViews[2].setText(JsonUtils.getString(stockTransfer, "publish_date").substring(0, 10));
          }
          else
          {
            this.owner.countViews[2].setText("0");
          }
          JSONObject tradingTypeChange = JsonUtils.getJsonObject(notice, "stock_trading_type_change");
          if ((tradingTypeChange != null) && (tradingTypeChange.length() != 0))
          {
            this.owner.countViews[3].setText(JsonUtils.getString(tradingTypeChange, "count"));
            this.owner.dateViews[3].setText(JsonUtils.getString(tradingTypeChange, "publish_date").substring(0, 10));
          }
          else
          {
            this.owner.countViews[3].setText("0");
          }
          JSONObject joinBrokerTrading = JsonUtils.getJsonObject(notice, "stock_join_broker_trading");
          if ((joinBrokerTrading != null) && (joinBrokerTrading.length() != 0))
          {
            this.owner.countViews[4].setText(JsonUtils.getString(joinBrokerTrading, "count"));
            this.owner.dateViews[4].setText(JsonUtils.getString(joinBrokerTrading, "publish_date").substring(0, 10));
          }
          else
          {
            this.owner.countViews[4].setText("0");
          }
        }
        else
        {
          // Any other error code zeroes all five counts but leaves the dates.
          for (int i = 0; i < 5; i++)
            this.owner.countViews[i].setText("0");
        }
      }
    }
    catch (Exception e)
    {
      // Failures are only logged; the panel shows whatever was set before the exception.
      e.printStackTrace();
    }
  }
}
