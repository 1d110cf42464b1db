/*
 * Applies one page of company news to NewsPanel. On errorcode "444" it gunzips the nested "data"
 * string and maps each entry of the "content" array under "notic" to a map of six fields. It then
 * merges the page by mode: a refresh refills the list in place, a load with a cursor already held
 * appends, and any other load installs a new adapter. After merging, it stores the "cookie" object
 * under "notic" as the cursor for the next request.
 */
package com.alvator.xxsy.view.list;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class NewsCallback
  implements ResultCallback
{
  final NewsPanel owner;
  /**
   * True only for pull-down, which clears the cursor before loading.
   */
  private final boolean refresh;

  NewsCallback(NewsPanel owner, boolean refresh)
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
            if (json.length() != 0)
            {
              JSONObject notice = JsonUtils.getJsonObject(json, "notic");
              List list;
              // The same names serve as JSON keys and map keys, so each row keeps the server's
              // field names.
              if ((notice != null) && (notice.length() != 0))
                list = JsonMapListBuilder.toMapList(new String[] { "news_id", "publish_time", "news_summary", "news_related_stock", "news_title", "publish_org" }, new String[] { "news_id", "publish_time", "news_summary", "news_related_stock", "news_title", "publish_org" }, JsonUtils.getJsonArray(notice, "content"));
              else
                list = null;
              // The refresh merge matches ChartTabCallback: clear in place, refill, notify, and
              // enable pull-up only for ten or more items.
              if (this.refresh)
              {
                NewsPanel panel = this.owner;
                if (panel.items != null)
                  panel.items.clear();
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
                  if ((list != null) && (list.size() > 0) && (list.size() >= 10))
                    panel.listView.setMode(Mode.BOTH);
                  else
                    panel.listView.setMode(Mode.PULL_FROM_START);
                }
                panel.listView.onRefreshComplete();
              }
              else if (!StringUtils.isEmpty(this.owner.cookie))
              {
                // A non-empty cursor means a page was already loaded, so this non-refresh load is
                // a pull-up and its page is appended. A null list ends paging.
                NewsPanel.appendPage(this.owner, list);
              }
              else
              {
                // With an empty cursor this is a first load or a retry before any page arrived, so
                // a new adapter is installed.
                this.owner.setItems(list);
              }
              // The cursor is updated after the merge, so the test above saw the previous
              // response's cursor. A response without "cookie" keeps the old cursor, and the next
              // pull-up sends it again.
              JSONObject cookie = notice == null ? null : JsonUtils.getJsonObject(notice, "cookie");
              if (cookie != null)
                this.owner.cookie = cookie.toString();
            }
            else if (!StringUtils.isEmpty(this.owner.cookie))
            {
              // An empty page while a cursor is held is treated as the end of the list; appendPage
              // with null switches to PULL_FROM_START.
              NewsPanel.appendPage(this.owner, null);
            }
            else
            {
              // With no cursor and no data, an adapter over null is installed; the indicator is
              // stopped only on the refresh path.
              this.owner.setItems(null);
              if (this.refresh)
                this.owner.listView.onRefreshComplete();
            }
          }
        }
        else
        {
          // Any other error code shows the error panel.
          this.owner.emptyView.setVisibility(View.VISIBLE);
          this.owner.listView.onRefreshComplete();
        }
      }
      else
      {
        // A null or empty result only stops the refresh indicator.
        this.owner.listView.onRefreshComplete();
      }
    }
    catch (Exception e)
    {
      // Decode or parse failures show the error panel and stop the indicator.
      e.printStackTrace();
      this.owner.emptyView.setVisibility(View.VISIBLE);
      this.owner.listView.onRefreshComplete();
    }
  }
}
