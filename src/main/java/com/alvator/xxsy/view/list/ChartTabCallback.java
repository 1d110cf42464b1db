/*
 * Handles the market chart response for ChartTabPanel. On errorcode "444" it gunzips the nested
 * "data" string, parses it and turns it into chart items with ChartTabPanel.buildChartItems. A
 * refresh refills the panel's existing list in place and ends the pull animation. A non-refresh
 * load installs a new adapter. Failures show the error panel.
 */
package com.alvator.xxsy.view.list;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class ChartTabCallback
  implements ResultCallback
{
  final ChartTabPanel owner;
  /**
   * True for a pull on the list, false for the retry button.
   */
  private final boolean refresh;

  ChartTabCallback(ChartTabPanel owner, boolean refresh)
  {
    this.owner = owner;
    this.refresh = refresh;
  }

  @Override
  public final void onResult(HashMap result)
  {
    try
    {
      if ((result != null) && (result.size() != 0))
      {
        if (((String)result.get("errorcode")).equals("444"))
        {
          // The error panel is hidden before parsing; the empty-payload and catch branches show it
          // again.
          this.owner.emptyView.setVisibility(View.GONE);
          String str = GzipUtils.gunzip(JsonUtils.getString((JSONObject)result.get("data"), "data"));
          if (StringUtils.isEmpty(str))
          {
            this.owner.emptyView.setVisibility(View.VISIBLE);
            this.owner.listView.onRefreshComplete();
          }
          else
          {
            JSONObject json = new JSONObject(str);
            List list;
            // An empty decoded object yields a null list rather than an empty one.
            if (json.length() != 0)
              list = ChartTabPanel.buildChartItems(json);
            else
              list = null;
            if (this.refresh)
            {
              ChartTabPanel panel = this.owner;
              // Clearing in place keeps the current adapter bound to the same list object, so a
              // notify call is enough to show the new rows.
              if (panel.items != null)
                panel.items.clear();
              // If no list has been set yet, a new adapter is installed only when there are items.
              // The setItems path leaves the pull mode unchanged.
              if ((panel.items == null) && (list != null))
              {
                panel.setItems(list);
              }
              else
              {
                if ((panel.items != null) && (list != null))
                  panel.items.addAll(list);
                if ((panel.adapter != null) && (panel.listView != null))
                  panel.adapter.notifyDataSetChangedAndClearCachedViews();
                // The size() > 0 test is implied by size() >= 10. Pull-up is enabled only for ten
                // or more items; for example, five chart items give PULL_FROM_START.
                if ((list != null) && (list.size() > 0) && (list.size() >= 10))
                  panel.listView.setMode(Mode.BOTH);
                else
                  panel.listView.setMode(Mode.PULL_FROM_START);
              }
              panel.listView.onRefreshComplete();
            }
            else
            {
              // Replaces the list and adapter outright; a null list is passed through as it is.
              this.owner.setItems(list);
            }
          }
        }
        else
        {
          this.owner.emptyView.setVisibility(View.VISIBLE);
          this.owner.listView.onRefreshComplete();
        }
      }
      else
      {
        // A null or empty result only stops the refresh indicator and leaves the error panel as it
        // was.
        this.owner.listView.onRefreshComplete();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any parse or decode failure shows the error panel and stops the indicator.
      this.owner.emptyView.setVisibility(View.VISIBLE);
      this.owner.listView.onRefreshComplete();
    }
  }
}
