/*
 * Shows NewsDetailActivity's settings dialog, reusing the instance when settingsDialog is set and
 * otherwise calling the static showSettingsDialog.
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class ShowDialogListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    ShowDialogListener(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.settingsDialog != null) {
            activity.settingsDialog.show();
            return;
        } else {
            NewsDetailActivity.showSettingsDialog(activity);
            return;
        }
    }
}
