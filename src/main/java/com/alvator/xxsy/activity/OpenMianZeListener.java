/*
 * Opens MianZeSMActivity from RegisterActivity through ActivityNavigator, passing false, then
 * applies the right_in and left_out transition animations.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ActivityNavigator;

final class OpenMianZeListener implements View.OnClickListener {
    final RegisterActivity activity;

    OpenMianZeListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent1 = new Intent(activity, MianZeSMActivity.class);
        ActivityNavigator.startActivity(activity, intent1, false);
        // overridePendingTransition only takes effect right after an activity start, so it must
        // stay after the navigator call.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
