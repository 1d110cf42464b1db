/*
 * Opens InfomationPublicActivity from NewsDetailActivity, passing extraInfo as publish_org and
 * extraValue as publish_org_id, unless StringUtils.isFastDoubleClick reports a repeated tap.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.StringUtils;

final class PublishClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    PublishClickListener(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    @Override
    public final void onClick(View view) {
        if (!StringUtils.isFastDoubleClick()) {
            // The key and value arrays are paired by index, so their order must stay aligned.
            ActivityNavigator.startActivityWithExtras(activity,
                    new Intent(activity, InfomationPublicActivity.class),
                    new String[]{"publish_org", "publish_org_id"},
                    new String[]{activity.extraInfo, activity.extraValue},
                    false);
        }
    }
}
