/*
 * Clears the news content container, fills it again through NewsDetailActivity.showNewsContent,
 * then dismisses the settings dialog.
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class DismissPopupListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    DismissPopupListener(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.contentContainer.removeAllViews();
        NewsDetailActivity.showNewsContent(activity);
        activity.settingsDialog.dismiss();
    }
}
