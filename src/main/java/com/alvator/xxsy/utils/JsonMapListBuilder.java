/*
 * Converts a JSON array of objects into a list of HashMaps, renaming fields as it goes. The value
 * of fieldNames[s] is read through JsonUtils.getString and stored under keys[s].
 */
package com.alvator.xxsy.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * json工具类 
 */
public final class JsonMapListBuilder {

	private static List results;

	public static List toMapList(String[] fieldNames, String[] keys, JSONArray jsonArray) {
		results = new ArrayList();
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsobj = JsonUtils.getJsonObjectAt(jsonArray, i);

				HashMap map = new HashMap();
				// This check runs inside the loop, so an empty array returns an empty list even
				// when the lengths differ.
				if (fieldNames.length != keys.length) {
					return null;
				}

				// An element that is not an object adds an empty map, so the list keeps one entry
				// per array element.
				if (jsobj != null) {
					for (int s = 0; s < fieldNames.length; s++) {
						String str = JsonUtils.getString(jsobj, fieldNames[s]);
						// A missing field comes back as the text "null", which is not empty and is
						// stored. For example, {"id":"7"} with fields {id,name} gives {ID="7",
						// NAME="null"}.
						if (str != null && !str.equalsIgnoreCase("")) {
							map.put(keys[s], str);
						}
					}
				}

				results.add(map);
			}
		} else {
			return null;
		}

		return results;
	}
}
