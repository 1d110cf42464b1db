/*
 * Builds the market-chart tab. The constructor inflates the layout and wires the retry button and
 * pull-to-refresh listener. load starts a request whose ChartTabCallback fills the list.
 * buildChartItems turns the decoded response into up to five typed items, and setItems binds them
 * to a MyListViewAdapter with view type 1. items, adapter, listView and emptyView are shared with
 * ChartTabCallback, which updates them in place on refresh.
 */
package com.alvator.xxsy.view.list;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class ChartTabPanel
{
  /**
   * Replaced by each setItems call; on refresh, ChartTabCallback notifies it after refilling
   * items.
   */
  MyListViewAdapter adapter;
  /**
   * The list the adapter is bound to; refreshes clear and refill it rather than replacing it.
   */
  List items;
  public boolean needsLoad = true;
  private BaseActivity activity;
  /**
   * Passed unchanged to each adapter that setItems creates.
   */
  private Handler handler;
  public View view;
  public PullToRefreshListView listView;
  RelativeLayout emptyView;
  private ImageButton reloadButton;

  public ChartTabPanel(BaseActivity activity, Handler handler)
  {
    this.activity = activity;
    this.handler = handler;
    this.view = LayoutInflater.from(this.activity).inflate(R.layout.infomation_market_layout, null);
    this.listView = ((PullToRefreshListView)this.view.findViewById(R.id.pull_refresh_list));
    // Starts with pull-down only; ChartTabCallback may switch to BOTH after a refresh that returns
    // ten or more items.
    this.listView.setMode(Mode.PULL_FROM_START);
    ((ListView)this.listView.getRefreshableView()).setOverScrollMode(2);
    this.listView.setPullToRefreshOverScrollEnabled(false);
    // Shown by ChartTabCallback on error codes, empty payloads and exceptions.
    this.emptyView = ((RelativeLayout)this.view.findViewById(R.id.error_panel));
    this.reloadButton = ((ImageButton)this.view.findViewById(R.id.retry_button));
    // The retry button reloads as a non-refresh load with a progress indicator.
    this.reloadButton.setOnClickListener(new ChartTabRetryListener(this));
    // A pull reloads as a refresh without a progress indicator.
    this.listView.setOnRefreshListener(new ChartTabRefreshListener(this));
  }

  // Each item holds a chart "type" and its "data" parts joined by "@".
  static List buildChartItems(JSONObject json)
  {
    // Each section has its own try block, so a failure in one only drops that item. Items are
    // added in type order 1 to 5. For example, a response holding only "tStatus" and "sAmount"
    // gives two items, of type "3" and "4".
    List list = new ArrayList();
    try
    {
      // Types 1 and 2 need both the chart object and its tab object. Their data has four parts:
      // chart JSON, chartName, the nested tab JSON and its publish_date.
      JSONObject chart = JsonUtils.getJsonObject(json, "thirdIndex");
      JSONObject tab = JsonUtils.getJsonObject(json, "thirdIndexTab");
      if ((chart != null) && (chart.length() != 0) && (tab != null) && (tab.length() != 0))
      {
        String chartName = JsonUtils.getString(chart, "chartName");
        String publishDate = JsonUtils.getString(JsonUtils.getJsonObject(tab, "thirdIndexs"), "publish_date");
        HashMap item = new HashMap();
        item.put("type", "1");
        item.put("data", new StringBuilder(String.valueOf(chart.toString())).append("@").append(chartName).append("@").append(JsonUtils.getJsonObject(tab, "thirdIndexs").toString()).append("@").append(publishDate).toString());
        list.add(item);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      JSONObject chart = JsonUtils.getJsonObject(json, "marketMaker");
      JSONObject tab = JsonUtils.getJsonObject(json, "marketMakerTab");
      if ((chart != null) && (chart.length() != 0) && (tab != null) && (tab.length() != 0))
      {
        String chartName = JsonUtils.getString(chart, "chartName");
        String publishDate = JsonUtils.getString(JsonUtils.getJsonObject(tab, "marketMakers"), "publish_date");
        HashMap item = new HashMap();
        item.put("type", "2");
        item.put("data", new StringBuilder(String.valueOf(chart.toString())).append("@").append(chartName).append("@").append(JsonUtils.getJsonObject(tab, "marketMakers").toString()).append("@").append(publishDate).toString());
        list.add(item);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      // Types 3 and 4 need only the chart object. Their data has two parts: chart JSON and
      // chartName.
      JSONObject chart = JsonUtils.getJsonObject(json, "tStatus");
      if ((chart != null) && (chart.length() != 0))
      {
        String chartName = JsonUtils.getString(chart, "chartName");
        HashMap item = new HashMap();
        item.put("type", "3");
        item.put("data", new StringBuilder(String.valueOf(chart.toString())).append("@").append(chartName).toString());
        list.add(item);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      JSONObject chart = JsonUtils.getJsonObject(json, "sAmount");
      if ((chart != null) && (chart.length() != 0))
      {
        String chartName = JsonUtils.getString(chart, "chartName");
        HashMap item = new HashMap();
        item.put("type", "4");
        item.put("data", new StringBuilder(String.valueOf(chart.toString())).append("@").append(chartName).toString());
        list.add(item);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    try
    {
      JSONObject chart = JsonUtils.getJsonObject(json, "changeRatioChat");
      if ((chart != null) && (chart.length() != 0))
      {
        HashMap item = new HashMap();
        item.put("type", "5");
        // Type 5 appends the literal "@null" in place of a chart name, giving the same two-part
        // shape as types 3 and 4.
        item.put("data", new StringBuilder(String.valueOf(chart.toString())).append("@null").toString());
        list.add(item);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return list;
  }

  /**
   * Rebinds the list view to a new adapter over newItems with view type 1. Unlike the news and
   * notice panels, it does not change the pull mode.
   */
  final void setItems(List newItems)
  {
    this.items = newItems;
    this.adapter = new MyListViewAdapter(this.activity, newItems, 1, this.handler);
    this.listView.setAdapter(this.adapter);
  }

  /**
   * Sends an empty parameter map to the market URL. refresh decides how ChartTabCallback merges
   * the result; showProgress goes to the async tasker.
   */
  public final void load(boolean refresh, boolean showProgress)
  {
    new JSONObjectAsyncTasker(this.activity, ServerUrls.marketUrl, new ChartTabCallback(this, refresh), showProgress).execute(new HashMap[] { new HashMap() });
  }
}
