/*
 * Handles the reply to a follow request from the company screen. On code 1 it shows a message,
 * changes the flag label, sets CompanyActivity.flag to 1 and marks attention data for refresh.
 * Otherwise it shows the server's msgtxt.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DataCallback;

final class CompanyAttentionCallback
    implements DataCallback
{

    final CompanyActivity activity;

    CompanyAttentionCallback(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final void onData(HashMap hashmap)
    {
        try
        {
            // A null or empty reply is ignored. A non-numeric code throws, and the catch prints
            // it.
            if(hashmap != null && hashmap.size() != 0)
                if(Integer.parseInt((String)hashmap.get("code")) == 1)
                {
                    activity.showMessage(activity.getResources().getString(R.string.follow));
                    activity.flagView.setText(activity.getResources().getString(R.string.followed));
                    // With flag at 1, the next follow click calls loadCompanyImage instead of
                    // loadCompanyChart.
                    activity.flag = 1;
                    AppManager.setRefreshFlag("ATTENTION_COMPANY");
                } else
                {
                    activity.showMessage((String)hashmap.get("msgtxt"));
                }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
