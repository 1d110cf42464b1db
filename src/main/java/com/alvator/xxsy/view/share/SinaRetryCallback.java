/*
 * Completion callback for the share that follows a Weibo login. It posts the same status as the
 * direct path, with ShareResultCallback reporting failures.
 */
package com.alvator.xxsy.view.share;

import com.alvator.xxsy.utils.VoidCallback;
import com.alvator.xxsy.utils.WeiboHelper;

final class SinaRetryCallback
        implements VoidCallback
{
    final SinaLoginCallback owner;

    SinaRetryCallback(SinaLoginCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onDone()
    {
        // owner.owner.owner walks from SinaLoginCallback to SinaShareClickListener to ShareDialog.
        // A summary longer than 80 characters is cut to 80 before the link is appended.
        WeiboHelper.shareToWeibo(this.owner.owner.owner.activity, 2, "#新兴视野#" + owner.owner.owner.title + (owner.owner.owner.summary.length() > 80 ? owner.owner.owner.summary.substring(0, 80) : owner.owner.owner.summary) + owner.owner.owner.url, null, new ShareResultCallback(this.owner.owner.owner, this.owner.owner.owner.activity));
    }
}
