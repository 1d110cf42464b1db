/*
 * Applies one page of announcements to NoticePanel. Unlike the news feed, it reads the "data"
 * JSONObject directly with no gzip step. Each entry of "content" under "notic" becomes a map of
 * five fields. Pages merge the same way as news: refresh refills in place, a held cursor appends,
 * otherwise a new adapter is installed. The cursor is then taken from "notic".
 */
package com.alvator.xxsy.view.list;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class NoticeCallback
  implements ResultCallback
{
  final NoticePanel owner;
  private final boolean refresh;

  NoticeCallback(NoticePanel owner, boolean refresh)
  {
    this.owner = owner;
    this.refresh = refresh;
  }

  @Override
  public final void onResult(HashMap result)
  {
    try
    {
      // A null result or a missing errorcode throws here and lands in the catch block, which shows
      // the error panel.
      if (((String)result.get("errorcode")).equals("444"))
      {
        this.owner.emptyView.setVisibility(View.GONE);
        JSONObject data = (JSONObject)result.get("data");
        // A null or empty "data" object is handled like an empty page.
        if ((data != null) && (data.length() != 0))
        {
          JSONObject notice = JsonUtils.getJsonObject(data, "notic");
          List list;
          // The same names serve as JSON keys and map keys.
          if ((notice != null) && (notice.length() != 0))
            list = JsonMapListBuilder.toMapList(new String[] { "st_code", "url", "publish_date", "st_name", "title" }, new String[] { "st_code", "url", "publish_date", "st_name", "title" }, JsonUtils.getJsonArray(notice, "content"));
          else
            list = null;
          // Refresh merge: clear in place, refill, notify, and allow pull-up only for ten or more
          // items.
          if (this.refresh)
          {
            NoticePanel panel = this.owner;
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
            // A held cursor marks this non-refresh load as a pull-up, so the page is appended; a
            // null list ends paging.
            NoticePanel.appendPage(this.owner, list);
          }
          else
          {
            this.owner.setItems(list);
          }
          // Read after merging, so the branch above used the previous cursor. A missing "cookie"
          // leaves the cursor unchanged.
          JSONObject cookie = notice == null ? null : JsonUtils.getJsonObject(notice, "cookie");
          if (cookie != null)
            this.owner.cookie = cookie.toString();
        }
        else if (!StringUtils.isEmpty(this.owner.cookie))
        {
          // An empty response while a cursor is held turns pull-up off through appendPage.
          NoticePanel.appendPage(this.owner, null);
        }
        else
        {
          // No cursor and no data installs an adapter over null; the indicator is stopped only on
          // refresh.
          this.owner.setItems(null);
          if (this.refresh)
            this.owner.listView.onRefreshComplete();
        }
      }
      else
      {
        // A non-"444" code shows the error panel.
        this.owner.emptyView.setVisibility(View.VISIBLE);
        this.owner.listView.onRefreshComplete();
      }
    }
    catch (Exception e)
    {
      // Any exception shows the error panel and stops the indicator.
      e.printStackTrace();
      this.owner.emptyView.setVisibility(View.VISIBLE);
      this.owner.listView.onRefreshComplete();
    }
  }
}
