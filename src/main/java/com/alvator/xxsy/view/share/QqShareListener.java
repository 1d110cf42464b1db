/*
 * Sends the dialog's title, summary and link to QQ through QQShareHelper, together with the app
 * name from the resources, then closes the share dialog.
 */
package com.alvator.xxsy.view.share;

import android.os.Bundle;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.QQShareHelper;

final class QqShareListener
        implements View.OnClickListener
{
    final ShareDialog owner;

    QqShareListener(ShareDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        QQShareHelper helper = new QQShareHelper(this.owner.activity);
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        // All three values come from the "@"-separated share string parsed by ShareDialog.
        bundle.putString("title", this.owner.title);
        bundle.putString("summary", this.owner.summary);
        bundle.putString("targetUrl", this.owner.url);
        bundle.putString("appName", this.owner.activity.getResources().getString(R.string.app_name));
        bundle.putInt("cflag", helper.pendingCount);
        helper.share(bundle);
        // The dialog is dismissed right after helper.share is called, whatever that call leads to.
        this.owner.dialog.dismiss();
    }
}
