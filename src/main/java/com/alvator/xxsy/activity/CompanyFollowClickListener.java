/*
 * Routes a follow click on the company screen. A signed-in user gets loadCompanyImage or
 * loadCompanyChart, depending on the flag set by the attention callbacks. Otherwise the login
 * screen opens and refreshState is raised.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.PrefsReader;

final class CompanyFollowClickListener
    implements android.view.View.OnClickListener
{

    final CompanyActivity activity;

    CompanyFollowClickListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Compares the USER_ID stored under USER_INFO with a fixed id. Only a different id takes
        // the signed-in branch.
        if(!"4b1d5ac5e1e544b69fd96d1e6fc67878".equals(PrefsReader.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID")))
        {
            // flag is 1 after a successful follow. Any other value, including the 2 set by the
            // unattention callback, calls loadCompanyChart.
            if(activity.flag == 1)
                activity.loadCompanyImage();
            else
                activity.loadCompanyChart();
        } else
        {
            // This user id is not a signed-in account: open the login screen first
            activity.refreshState = 1;
            ActivityNavigator.startActivity(activity, new Intent(activity, LoginActivity.class), false);
        }
    }
}
