package com.alvator.xxsy.utils;

import java.util.HashMap;

public interface DataCallback {

	/**
	 * On data.
	 * 
	 * @param hashmap
	 *            the hashmap
	 */
	void onData(HashMap hashmap);
}
