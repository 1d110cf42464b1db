/*
 * Called by ProgressHandler when the download reaches 100 percent.
 */
package com.alvator.xxsy.utils;

/**
 * 
 * 回调接口
 * 
 * */
public interface DownloadCallback {

	void onComplete();
}
