/*
 * Request listener for Weibo status posts; it ignores both the success response and any SDK
 * exception.
 */
package com.alvator.xxsy.utils;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

final class WeiboShareListener implements RequestListener {
    public final void onComplete(String response) {
    }

    public final void onWeiboException(WeiboException e) {
    }
}
