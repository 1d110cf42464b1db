/*
 * Handles the server reply for one news page. Only errorcode "444" leads on to reading data; its
 * inner "data" string is gunzipped and parsed as JSON. Rows come from the "content" array of the
 * "notic" object, each mapped to seven fields. The refresh flag, fixed at construction, and the
 * owner's current cookie together choose between clearing and refilling, appending a further page,
 * or binding a fresh list. A cookie found in "notic" is then saved for the next request. Every
 * failure path shows the owner's error panel and ends the pull animation.
 */
package com.alvator.xxsy.view.list;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class NewsResponseCallback
        implements ResultCallback
{
    final NewsListView owner;
    private final boolean refresh;

    NewsResponseCallback(NewsListView owner, boolean refresh)
    {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public final void onResult(HashMap result)
    {
        try
        {
            // If errorcode is missing, the next line throws, and the catch turns that into the
            // error panel.
            String errorCode = (String)result.get("errorcode");
            if (errorCode.equals("444"))
            {
                // Hides any panel left over from an earlier failure before the payload is read.
                this.owner.errorView.setVisibility(View.GONE);
                String data = JsonUtils.getString((JSONObject)result.get("data"), "data");
                data = GzipUtils.gunzip(data);
                // An empty unpacked payload counts as a failure, not as an empty list.
                if (StringUtils.isEmpty(data))
                {
                    this.owner.errorView.setVisibility(View.VISIBLE);
                    this.owner.listView.onRefreshComplete();
                }
                else
                {
                    JSONObject root = new JSONObject(data);
                    // An empty root object is treated as "no further data" by the branches at the
                    // end.
                    if (root.length() != 0)
                    {
                        JSONObject notice = JsonUtils.getJsonObject(root, "notic");
                        List list;
                        // With no "notic" object, or an empty one, list stays null, and the later
                        // paths treat that as an empty page.
                        if ((notice != null) && (notice.length() != 0))
                        {
                            String[] jsonKeys = { "news_id", "publish_time", "publish_org_img", "publish_org_id", "news_title", "news_summary", "publish_org" };
                            String[] mapKeys = { "news_id", "publish_time", "publish_org_img", "publish_org_id", "news_title", "news_summary", "publish_org" };
                            // The JSON keys and the map keys are identical, so each row keeps the
                            // server's field names.
                            list = JsonMapListBuilder.toMapList(jsonKeys, mapKeys, JsonUtils.getJsonArray(notice, "content"));
                        }
                        else
                        {
                            list = null;
                        }
                        if (this.refresh)
                        {
                            // Clearing in place empties the list that bindData handed to the
                            // adapter, so the refreshed page lands in that same list.
                            if (this.owner.items != null)
                                this.owner.items.clear();
                            // items is null only before any bind, so a first-ever refresh builds
                            // the adapter here.
                            if ((this.owner.items == null) && (list != null))
                            {
                                this.owner.bindData(list);
                            }
                            else
                            {
                                if ((this.owner.items != null) && (list != null))
                                    this.owner.items.addAll(list);
                                if ((this.owner.adapter != null) && (this.owner.listView != null))
                                    this.owner.adapter.notifyDataSetChangedAndClearCachedViews();
                                // This is the same 10-item rule as bindData: a refreshed page of
                                // 10 keeps pull-up, and a page of 3 disables it.
                                if ((list != null) && (list.size() > 0) && (list.size() >= 10))
                                    this.owner.listView.setMode(PullToRefreshBase.Mode.BOTH);
                                else
                                    this.owner.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                            // Ends the pull animation in both refresh sub-branches.
                            this.owner.listView.onRefreshComplete();
                        }
                        else if (!StringUtils.isEmpty(this.owner.cookie))
                        {
                            // A stored cookie means earlier pages are already shown, so this page
                            // is added after them.
                            NewsListView.appendData(this.owner, list);
                        }
                        else
                        {
                            // A non-refresh load with no cookie yet (the first load, or a retry
                            // before any page arrived) binds this page as a new list.
                            this.owner.bindData(list);
                        }
                        // The cookie is read only after the list update, so that update chose its
                        // branch by the previous cookie. When "notic" carries no cookie, the old
                        // one is kept.
                        JSONObject cookie = notice == null ? null : JsonUtils.getJsonObject(notice, "cookie");
                        if (cookie != null)
                            this.owner.cookie = cookie.toString();
                    }
                    else if (!StringUtils.isEmpty(this.owner.cookie))
                    {
                        // An empty root with a stored cookie means there are no more pages, so
                        // pull-up is turned off.
                        NewsListView.appendData(this.owner, null);
                    }
                    else
                    {
                        // Without a cookie the list is rebound empty; onRefreshComplete is called
                        // here only for a pull-down refresh.
                        this.owner.bindData(null);
                        if (this.refresh)
                            this.owner.listView.onRefreshComplete();
                    }
                }
            }
            else
            {
                // Any other errorcode shows the error panel, from which the retry button reloads.
                this.owner.errorView.setVisibility(View.VISIBLE);
                this.owner.listView.onRefreshComplete();
            }
        }
        catch (Exception e)
        {
            // Any cast, parse or unpack failure is logged and shows the error panel.
            e.printStackTrace();
            this.owner.errorView.setVisibility(View.VISIBLE);
            this.owner.listView.onRefreshComplete();
        }
    }
}
