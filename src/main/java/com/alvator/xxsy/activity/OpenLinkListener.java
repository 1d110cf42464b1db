/*
 * Click handler that opens the activity's extraText in an external viewer through an ACTION_VIEW
 * intent, only when the text starts with an http or https scheme.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenLinkListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    OpenLinkListener(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    @Override
    public final void onClick(View view) {
        String s = activity.extraText;
        if (s.startsWith("http://") || s.startsWith("https://")) {
            activity
                    .startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(s)));
        }
    }
}
