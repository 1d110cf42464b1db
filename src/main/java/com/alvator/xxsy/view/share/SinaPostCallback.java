/*
 * Completion callback for a share started while a valid Weibo token exists. It posts a status
 * built from the fixed tag, title, summary and link, and passes ShareResultCallback to report
 * failures.
 */
package com.alvator.xxsy.view.share;

import com.alvator.xxsy.utils.VoidCallback;
import com.alvator.xxsy.utils.WeiboHelper;

final class SinaPostCallback
        implements VoidCallback
{
    final SinaShareClickListener owner;

    SinaPostCallback(SinaShareClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onDone()
    {
        // The parts are joined without separators, and the summary is cut to its first 80
        // characters: a 120-character summary contributes 80, and a 50-character one all 50.
        WeiboHelper.shareToWeibo(this.owner.owner.activity, 2, "#新兴视野#" + owner.owner.title + (owner.owner.summary.length() > 80 ? owner.owner.summary.substring(0, 80) : owner.owner.summary) + owner.owner.url, null, new ShareResultCallback(this.owner.owner, this.owner.owner.activity));
    }
}
