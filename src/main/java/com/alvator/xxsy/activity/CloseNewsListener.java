/*
 * Closes NewsDetailActivity with a slide-to-right transition, first setting the REFRESH_MAIN flag
 * when the activity's pausedFlag is 1.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;

final class CloseNewsListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    CloseNewsListener(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.pausedFlag == 1) {
            AppManager.setRefreshFlag("REFRESH_MAIN");
        }
        // overridePendingTransition must follow finish so the given animations replace the default
        // exit transition.
        activity.finish();
        activity.overridePendingTransition(R.anim.pop_close_to_right_in,
                R.anim.pop_close_to_right_out);
    }
}
