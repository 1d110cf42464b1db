/*
 * Entry points for Weibo. shareToWeibo posts a status with the token loaded by AccessTokenKeeper,
 * or calls the failure callback when that token is not valid. login runs SSO authorization, and
 * WeiboLoginListener receives the result. The handler, auth info, activity and token are static,
 * so each login replaces the previous one's state.
 */
package com.alvator.xxsy.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.alvator.xxsy.activity.BaseActivity;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.legacy.StatusesAPI;

public final class WeiboHelper {
	public static SsoHandler ssoHandler;
    static Oauth2AccessToken accessToken;
    private static BaseActivity activity;
    private static AuthInfo authInfo;

    public static void shareToWeibo(Context context, int shareFlag, String text, Bitmap bitmap, FailureCallback failCallback) {
        accessToken = AccessTokenKeeper.loadAccessToken(context);
        // If the saved token is invalid, no request is sent, and with a null failCallback the call
        // does nothing.
        if (accessToken.isSessionValid()) {
            WeiboSessionHolder sessionHolder = new WeiboSessionHolder(accessToken);
            sessionHolder.context = context;
            WeiboShareListener listener = new WeiboShareListener();
            StatusesAPI api = new StatusesAPI(sessionHolder.context, "YOUR_WEIBO_APP_KEY", sessionHolder.token);
            // Any shareFlag other than 1, or a null bitmap, falls through to a text-only update.
            if (shareFlag == 1 && bitmap != null) {
                api.upload(text, bitmap, "0.00", "0.00", listener);
                return;
            }
            api.update(text, "0.00", "0.00", listener);
        } else if (failCallback != null) {
            failCallback.onFailure();
        }
    }

    public static void login(BaseActivity activity, ApiCallback callback) {
        WeiboHelper.activity = activity;

        authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", 
        		"http://www.app.example", 
        		"email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,"
                + "statuses_to_me_read,follow_app_official_microblog," + "invitation_write");

        ssoHandler = new SsoHandler(activity, authInfo);
        // The authorization result arrives later in WeiboLoginListener; login returns without
        // waiting.
        ssoHandler.authorize(new WeiboLoginListener(activity, callback));
    }
}
