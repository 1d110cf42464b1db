/*
 * Builds request parameters from two arrays that must line up by index: a field name at position i
 * pairs with the value at position i.
 */
package com.alvator.xxsy.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.message.BasicNameValuePair;

/**
 * 将参数转换为请求参数
 * 
 */
public final class RequestParamUtils {

	/**
	 * values must be at least as long as fieldNames, or the loop throws
	 * ArrayIndexOutOfBoundsException. Extra values are ignored, and a repeated name keeps its last
	 * value.
	 */
	public static HashMap toHashMap(String[] fieldNames, String[] values) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < fieldNames.length; i++) {
			map.put(fieldNames[i], values[i]);
		}

		return map;
	}

	public static ArrayList toNameValuePairs(String[] fieldNames, String[] values) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < fieldNames.length; i++) {
			String value = null;
			// Only values that PtApiRequester.containsCjkText accepts are URL-encoded as UTF-8;
			// for example, "中" becomes "%E4%B8%AD".
			if (PtApiRequester.containsCjkText(values[i])) {
				try {
					value = URLEncoder.encode(values[i], "UTF-8");
					// Writes the encoded text back into the caller's array, so the caller sees its
					// input changed.
					values[i] = value;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			BasicNameValuePair nameValuePair = new BasicNameValuePair(fieldNames[i], values[i]);
			list.add(nameValuePair);
		}

		return list;
	}

}
