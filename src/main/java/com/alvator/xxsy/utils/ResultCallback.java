/*
 * Passes a result back to the caller as a raw HashMap.
 */
package com.alvator.xxsy.utils;

import java.util.HashMap;

/**
 * 
 * 返回结果
 * 
 * */
public interface ResultCallback {

	void onResult(HashMap hashmap);
}
