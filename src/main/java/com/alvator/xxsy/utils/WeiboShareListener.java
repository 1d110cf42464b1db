package com.alvator.xxsy.utils;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

final class WeiboShareListener implements RequestListener {
    public final void onComplete(String response) {
    	String onCompleteArg = "arg0 = " + response;
    }

    public final void onWeiboException(WeiboException e) {
    	String onWeiboExceptionArg0 = "arg0 = " + e;
    }
}
