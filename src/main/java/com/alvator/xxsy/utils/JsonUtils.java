/*
 * Helpers that read values from org.json objects, arrays and HTTP responses without throwing. On
 * failure they return null, or the literal text "null" in getString, or -1 in getCode. getCode and
 * getText first descend into the "msg" object through getMsgObject, then read a field from it with
 * getString.
 */
package com.alvator.xxsy.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json数据处理工具类
 */
public final class JsonUtils {

	public static String getStringAt(JSONArray jsonArray, String fieldName, int index) {
		JSONObject jsonObject = getJsonObjectAt(jsonArray, index);

		return getString(jsonObject, fieldName);
	}

	public static JSONObject parseJsonResponse(HttpResponse response) {
		StringBuffer sb = new StringBuffer();
		// Any status other than 200 leaves the buffer empty. Parsing "" then throws a
		// JSONException, so the method returns null.
		if (response.getStatusLine().getStatusCode() == 200) {
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (reader == null) {
				return null;
			}

			String tempString = null;
			try {
				// Lines are joined without their line breaks, which is harmless for JSON
				// whitespace.
				tempString = reader.readLine();
				while (tempString != null) {
					sb.append(tempString);
					tempString = reader.readLine();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		JSONObject json = null;
		try {
			json = new JSONObject(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

	public static JSONObject getJsonObjectAt(JSONArray jsonArray, int index) {
		JSONObject jsonObject = null;
		try {
			// An index out of range, or an element that is not an object, prints the exception and
			// returns null.
			jsonObject = jsonArray.getJSONObject(index);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return jsonObject;
	}

	public static JSONObject getMsgObject(JSONObject jsonInstance) {
		JSONObject msgJson = null;
		try {
			// The broad catch also absorbs a NullPointerException from a null input, so null in
			// gives null out.
			msgJson = getJsonObject(jsonInstance,"msg");
		} catch (Exception e) {
		}

		return msgJson;
	}

	public static JSONObject getJsonObject(JSONObject json, String fieldName) {
		JSONObject jsonObject = null;
		if (null != fieldName) {
			try {
				jsonObject = json.getJSONObject(fieldName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return jsonObject;
	}

	public static int getCode(JSONObject jsonInstance) {
		// Trace: if msg has no "code", getString returns "null", parseInt throws, and -1 is kept.
		// The same happens when jsonInstance is null.
		int code = -1;
		try {
			JSONObject msgJson = getMsgObject(jsonInstance);
			String codeStr = getString(msgJson, "code");
			code = Integer.parseInt(codeStr);
		} catch (Exception e) {
		}

		return code;
	}

	public static JSONArray getJsonArrayAt(JSONArray json, int i) {
		JSONArray jsonArray = null;
		try {
			jsonArray = json.getJSONArray(i);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonArray;
	}

	public static JSONArray getJsonArray(JSONObject json, String fieldName) {
		try {
			return json.getJSONArray(fieldName);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Object getValue(JSONObject json, String fieldName) {
		Object value = null;
		try {
			value = json.get(fieldName);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return value;
	}

	public static String getText(JSONObject json) {
		JSONObject jsonObject = getMsgObject(json);
		return getString(jsonObject, "text");
	}

	public static String getString(JSONObject json, String fieldName) {
		// The fallback is the four-letter text "null", not a null reference, so callers must
		// compare against that text.
		String rlt = "null";
		if (null != fieldName) {
			try {
				rlt = json.getString(fieldName);
			} catch (Exception e) {
			}
		}

		return rlt;
	}

}
