/*
 * Starts a Weibo share from the dialog. If a stored access token exists and is still valid, it
 * shares directly through SinaSendMsgUtil with SinaPostCallback. Otherwise it logs in first, and
 * SinaLoginCallback shares once login returns. Both paths end in WeiboHelper.shareToWeibo posting
 * the same status text.
 */
package com.alvator.xxsy.view.share;

import android.view.View;

import com.alvator.xxsy.utils.AccessTokenKeeper;
import com.alvator.xxsy.utils.SinaSendMsgUtil;
import com.alvator.xxsy.utils.WeiboHelper;

final class SinaShareClickListener
        implements View.OnClickListener
{
    final ShareDialog owner;

    SinaShareClickListener(ShareDialog owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        // The null check has to come first, because isSessionValid is called on the loaded token.
        if (AccessTokenKeeper.loadAccessToken(this.owner.activity) != null && AccessTokenKeeper.loadAccessToken(this.owner.activity).isSessionValid()) {
            new SinaSendMsgUtil(this.owner.activity).shareText("#新兴视野#" + owner.title, owner.summary, owner.url, owner.imageUrl, new SinaPostCallback(this));
        } else {
            // not authorised yet: log in first, then share
            WeiboHelper.login(this.owner.activity, new com.alvator.xxsy.view.share.SinaLoginCallback(this));
        }

        // The dialog closes as soon as the share or login has been started, on either path.
        this.owner.dialog.dismiss();
    }
}
