/*
 * Runs after the Weibo login started by SinaShareClickListener. Whatever the result map holds, it
 * shares the dialog's text, link and image through SinaSendMsgUtil, with SinaRetryCallback to post
 * afterwards.
 */
package com.alvator.xxsy.view.share;

import com.alvator.xxsy.utils.ApiCallback;
import com.alvator.xxsy.utils.SinaSendMsgUtil;

import java.util.HashMap;

final class SinaLoginCallback
        implements ApiCallback
{
    final SinaShareClickListener owner;

    SinaLoginCallback(SinaShareClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onResult(HashMap result)
    {
        // owner.owner is the ShareDialog, reached through the click listener; the title carries
        // the fixed hashtag prefix.
        new SinaSendMsgUtil(owner.owner.activity).shareText("#新兴视野#" + owner.owner.title, owner.owner.summary, owner.owner.url, owner.owner.imageUrl, new SinaRetryCallback(this));
    }
}
