/*
 * No-argument callback; WeiboHelper.shareToWeibo calls it when no valid saved token exists.
 */
package com.alvator.xxsy.utils;

/**
 * 失败回调接口 
 */
public interface FailureCallback {
	void onFailure();
}
