/*
 * Handles the server reply for one report page. Only errorcode "444" leads on to reading the
 * "data" object. Rows come from the "content" array of its "reports" object, each mapped to five
 * fields with the same names. The refresh flag and the owner's current cookie choose between
 * refilling the list in place, appending a page, or binding a fresh list. A cookie found in
 * "reports" is then stored for the next request. Failures show the owner's error panel and end the
 * pull animation.
 */
package com.alvator.xxsy.view.list;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class ReportResponseCallback
        implements ResultCallback
{
    final ReportListView owner;
    private final boolean refresh;

    ReportResponseCallback(ReportListView owner, boolean refresh)
    {
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public final void onResult(HashMap result)
    {
        try
        {
            // A missing errorcode throws on the next line and lands in the catch, which shows the
            // error panel.
            String errorCode = (String)result.get("errorcode");
            if (errorCode.equals("444"))
            {
                // Hides any error panel from an earlier failure.
                this.owner.errorView.setVisibility(View.GONE);
                JSONObject data = (JSONObject)result.get("data");
                // A missing or empty data object is handled by the final branches as "no further
                // data".
                if ((data != null) && (data.length() != 0))
                {
                    JSONObject reports = JsonUtils.getJsonObject(data, "reports");
                    List list;
                    // With no "reports" object, or an empty one, list stays null and is treated as
                    // an empty page.
                    if ((reports != null) && (reports.length() != 0))
                    {
                        String[] jsonKeys = { "yb_id", "publish_time", "publish_org", "yb_title", "researcher" };
                        String[] mapKeys = { "yb_id", "publish_time", "publish_org", "yb_title", "researcher" };
                        list = JsonMapListBuilder.toMapList(jsonKeys, mapKeys, JsonUtils.getJsonArray(reports, "content"));
                    }
                    else
                    {
                        list = null;
                    }
                    if (this.refresh)
                    {
                        // Emptying the existing list in place means the refreshed rows go into the
                        // list the adapter was given.
                        if (this.owner.items != null)
                            this.owner.items.clear();
                        // items is null only before any bind, so the first refresh builds the
                        // adapter.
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
                            // A refreshed page of 10 or more keeps pull-up; fewer rows, or none,
                            // disable it.
                            if ((list != null) && (list.size() > 0) && (list.size() >= 10))
                                this.owner.listView.setMode(PullToRefreshBase.Mode.BOTH);
                            else
                                this.owner.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                        this.owner.listView.onRefreshComplete();
                    }
                    else if (!StringUtils.isEmpty(this.owner.cookie))
                    {
                        // With a stored cookie, earlier pages are on screen, so this page is
                        // appended.
                        ReportListView.appendData(this.owner, list);
                    }
                    else
                    {
                        // A non-refresh load without a cookie (the first load, or a retry before
                        // any page) binds a new list.
                        this.owner.bindData(list);
                    }
                    // The cookie is saved after the list update, so that update used the previous
                    // cookie. If none is returned, the old one stays.
                    JSONObject cookie = reports == null ? null : JsonUtils.getJsonObject(reports, "cookie");
                    if (cookie != null)
                        this.owner.cookie = cookie.toString();
                }
                else if (!StringUtils.isEmpty(this.owner.cookie))
                {
                    // Empty data with a stored cookie turns pull-up off and ends the animation.
                    ReportListView.appendData(this.owner, null);
                }
                else
                {
                    // Without a cookie the list is rebound empty; the animation is ended here only
                    // for a refresh.
                    this.owner.bindData(null);
                    if (this.refresh)
                        this.owner.listView.onRefreshComplete();
                }
            }
            else
            {
                // Any other errorcode shows the error panel, where the retry button can reload.
                this.owner.errorView.setVisibility(View.VISIBLE);
                this.owner.listView.onRefreshComplete();
            }
        }
        catch (Exception e)
        {
            // Any cast or parse failure is logged and shows the error panel.
            e.printStackTrace();
            this.owner.errorView.setVisibility(View.VISIBLE);
            this.owner.listView.onRefreshComplete();
        }
    }
}
