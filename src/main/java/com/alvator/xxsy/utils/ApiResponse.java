/*
 * Pairs an integer code with a JSON object, both stored by the constructor.
 */
package com.alvator.xxsy.utils;

import org.json.JSONObject;

public final class ApiResponse {
    int code;
    JSONObject json;

    public ApiResponse(int code, JSONObject json) {
        this.code = code;
        this.json = json;
    }
}
