/*
 * Handles the result of Weibo SSO authorization. On success it parses the token from the returned
 * Bundle into WeiboHelper.accessToken, starts a profile request that WeiboUserInfoListener
 * answers, and saves the uid, token and expiry in the com_weibo_sdk_android preferences. Cancel
 * and SDK errors only show a short toast.
 */
package com.alvator.xxsy.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.alvator.xxsy.activity.BaseActivity;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.UsersAPI;

final class WeiboLoginListener implements WeiboAuthListener {
    private final BaseActivity activity;
    private final ApiCallback callback;

    WeiboLoginListener(BaseActivity activity, ApiCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void onCancel() {
        Toast.makeText(this.activity, "授权取消", Toast.LENGTH_SHORT).show();
    }

    public final void onComplete(Bundle values) {
    	String completeTime = "values = " + values.toString();
        WeiboHelper.accessToken = Oauth2AccessToken.parseAccessToken(values);
        // A null or invalid token skips both the profile request and the save, so in that case the
        // caller's callback is never invoked.
        if (WeiboHelper.accessToken != null && WeiboHelper.accessToken.isSessionValid()) {
            UsersAPI userAPI = new UsersAPI(this.activity, "YOUR_WEIBO_APP_KEY", WeiboHelper.accessToken);
            // The uid is parsed as a long; a non-numeric uid throws NumberFormatException here,
            // before the token is saved.
            userAPI.show(Long.parseLong(WeiboHelper.accessToken.getUid()), new WeiboUserInfoListener(this, callback, activity));
            Context context = this.activity;
            Oauth2AccessToken token = WeiboHelper.accessToken;
            // Persist the token for later sessions
            if (context != null && token != null) {
                SharedPreferences.Editor editor = context.getSharedPreferences("com_weibo_sdk_android",
                        Context.MODE_APPEND).edit();
                editor.putString("uid", token.getUid());
                editor.putString("access_token", token.getToken());
                editor.putLong("expires_in", token.getExpiresTime());
                // commit writes synchronously on the calling thread and returns whether the write
                // succeeded.
                editor.commit();
            }
        }
    }

    public final void onWeiboException(WeiboException e) {
        Toast.makeText(this.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
