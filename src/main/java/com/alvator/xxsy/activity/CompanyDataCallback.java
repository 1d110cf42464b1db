/*
 * Turns the company list reply into page items and hands them to the company screen, either
 * refreshing the list or showing it for the first time. With errorcode 444, the gzip-compressed
 * text under data.data is unpacked and passed to buildPageItems. Any other code builds items from
 * an empty string, and the page type is set in both cases.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

final class CompanyDataCallback
    implements ResultCallback
{

    final CompanyActivity activity;
    /**
     * Set by the caller: true sends the built items to refreshList, and false sends them to
     * showList.
     */
    private final boolean isRefresh;

    CompanyDataCallback(CompanyActivity companyactivity, boolean flag)
    {
        activity = companyactivity;
        isRefresh = flag;
    }

    @Override
    public final void onResult(HashMap hashmap)
    {
        List list;
        try
        {
            if(hashmap != null && hashmap.size() != 0)
            {
                // A missing errorcode throws here. The catch prints it and the list is left as it
                // was.
                if(((String)hashmap.get("errorcode")).equals("444"))
                {
                    String s = GzipUtils.gunzip(JsonUtils.getString((JSONObject)hashmap.get("data"), "data"));
                    boolean flag = StringUtils.isEmpty(activity.extraText);
                    int i;
                    // An empty extraText counts as 0. A non-numeric one throws and skips the list
                    // update. Every parsed value, 0 or not, takes the same switch branch.
                    if(!flag)
                        i = Integer.parseInt(activity.extraText);
                    else
                        i = 0;
                    switch(i)
                    {
                    case 0: // '\0'
                    default:
                        list = activity.buildPageItems(s);
                        activity.setPageTypeFive();
                        break;
                    }
                } else
                {
                    activity.setPageTypeFive();
                    list = activity.buildPageItems("");
                }
                if(isRefresh)
                    activity.refreshList(list);
                else
                    activity.showList(list);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
