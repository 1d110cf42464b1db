/*
 * Shows company finance charts from a server reply, or a placeholder image in the title layout
 * when there is nothing to draw. A reply with errorcode 444 is unpacked from gzip under data.data,
 * and a non-empty JSON object goes to showCharts with the title layout hidden. An empty payload or
 * an empty object shows the no-data image. Any other code, a null reply or an empty reply shows
 * the load-failed image.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.GzipUtils;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;

final class CompanyFinanceDataCallback
    implements ResultCallback
{

    final CompanyFinanceActivity activity;

    CompanyFinanceDataCallback(CompanyFinanceActivity companyfinanceactivity)
    {
        activity = companyfinanceactivity;
    }

    @Override
    public final void onResult(HashMap hashmap)
    {
        try
        {
            if(hashmap != null && hashmap.size() != 0)
            {
                if(((String)hashmap.get("errorcode")).equals("444"))
                {
                    String s = GzipUtils.gunzip(JsonUtils.getString((JSONObject)hashmap.get("data"), "data"));
                    // Example: a payload of "{}" parses but has length 0, so it takes the no-data
                    // branch below, not showCharts.
                    if(StringUtils.isEmpty(s))
                    {
                        activity.titleLayout.setVisibility(View.VISIBLE);
                        activity.shareButton.setImageResource(R.drawable.finance_no_data);
                    } else
                    {
                        // Text that is not a JSON object throws here. The catch prints it, and the
                        // screen keeps whatever it showed before.
                        JSONObject jsonobject = new JSONObject(s);
                        if(jsonobject.length() != 0)
                        {
                            activity.titleLayout.setVisibility(View.GONE);
                            activity.showCharts(jsonobject);
                        } else
                        {
                            activity.titleLayout.setVisibility(View.VISIBLE);
                            activity.shareButton.setImageResource(R.drawable.finance_no_data);
                        }
                    }
                } else
                {
                    activity.titleLayout.setVisibility(View.VISIBLE);
                    activity.shareButton.setImageResource(R.drawable.finance_load_failed);
                }
            } else
            {
                activity.titleLayout.setVisibility(View.VISIBLE);
                activity.shareButton.setImageResource(R.drawable.finance_load_failed);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
