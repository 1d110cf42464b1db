/*
 * Closes the company screen on a back click, with a slide animation.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;

final class CompanyBackClickListener
    implements android.view.View.OnClickListener
{

    final CompanyActivity activity;

    CompanyBackClickListener(CompanyActivity companyactivity)
    {
        activity = companyactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // refreshState 1 is set when the follow click opens the login screen. Clearing it here
        // means REFRESH_MAIN is raised once per trip to login, and it is raised before the screen
        // finishes.
        if(activity.refreshState == 1)
        {
            activity.refreshState = 0;
            AppManager.setRefreshFlag("REFRESH_MAIN");
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
