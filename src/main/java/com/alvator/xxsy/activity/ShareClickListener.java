/*
 * Constructs a ShareDialog for NewsDetailActivity with its cacheKey on each click; the instance
 * isn't kept, so any effect comes from the constructor.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.view.share.ShareDialog;

final class ShareClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    ShareClickListener(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    @Override
    public final void onClick(View view) {
        new ShareDialog(activity, activity.cacheKey);
    }
}
