/*
 * Single-method callback that takes and returns nothing, signalled when work is done.
 */
package com.alvator.xxsy.utils;

/**
 * 空方法回调接口 
 */
public interface VoidCallback {
	void onDone();
}
