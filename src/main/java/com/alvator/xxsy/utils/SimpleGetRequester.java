/*
 * Sends an unsigned HTTP GET with the given map as its query string through
 * HttpClientHolder.getSecondaryClient() and reports the outcome as an ApiResponse. getWithParams
 * checks connectivity inline, builds the URL, executes the request and maps each failure to a
 * code. There is no 600 branch, so a server answer of 600 yields 24 like any other non-200 status.
 */
package com.alvator.xxsy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.Character.UnicodeBlock;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public final class SimpleGetRequester {
    public static ApiResponse getWithParams(Context ctx, String url, HashMap<String, String> params) {
        // res stays false when the service is unavailable, the array is null or no network is
        // CONNECTED, and the method then returns 21.
        boolean res = false;
        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService("connectivity");
        if (connMgr == null) {
            res = false;
        } else {
            NetworkInfo[] info = connMgr.getAllNetworkInfo();
            if (info != null) {
                int nets = 0;
                while (true) {
                    if (nets >= info.length) {
                        break;
                    } else if (info[nets].getState() == NetworkInfo.State.CONNECTED) {
                        res = true;
                        break;
                    } else {
                        nets++;
                    }
                }
            }
        }
        if (!res) {
            return new ApiResponse(21, null);
        }
        // A null map leaves url unchanged, while an empty map yields url followed by a bare "?".
        if (params != null) {
            StringBuffer tmp = new StringBuffer();
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                try {
                    // Both branches encode the same way, and entries with null values are skipped,
                    // so {"a":"1","b":null} yields "a=1".
                    if (containsCjkText(entry.getValue())) {
                        tmp.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue().toString(), "UTF-8")).append("&");
                    } else if (entry.getValue() != null) {
                        tmp.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue().toString(), "UTF-8")).append("&");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // 去掉末尾的"&"
            if (tmp.length() > 0) {
                tmp.deleteCharAt(tmp.length() - 1);
            }
            // Entries appear in HashMap iteration order, which is unspecified.
            url = String.valueOf(url) + "?" + tmp.toString();
        }
        HttpGet httpGet = new HttpGet(url);
        HttpResponse httpResponse = null;
        try {
            // ClientProtocolException extends IOException, so it is caught first to return 23
            // instead of 22; other exceptions return -20.
            httpResponse = HttpClientHolder.getSecondaryClient().execute(httpGet);
        } catch (ClientProtocolException e2) {
            e2.printStackTrace();
            return new ApiResponse(23, null);
        } catch (IOException e3) {
            e3.printStackTrace();
            return new ApiResponse(22, null);
        } catch (Exception e4) {
            e4.printStackTrace();
            return new ApiResponse(-20, null);
        }
        if (httpResponse.getStatusLine().getStatusCode() != 200) {
            return new ApiResponse(24, null);
        }
        // 25 when the body cannot be parsed as JSON, otherwise 20 with the parsed object.
        JSONObject jsonResponse = JsonUtils.parseJsonResponse(httpResponse);
        if (jsonResponse == null) {
            return new ApiResponse(25, jsonResponse);
        }
        return new ApiResponse(20, jsonResponse);
    }

    /**
     * Returns true at the first char found in one of the seven listed blocks; null and "" return
     * false.
     */
    private static boolean containsCjkText(String strText) {
        boolean res = false;
        if (strText != null) {
            char[] chs = strText.toCharArray();
            for (int i = 0; i < chs.length; i++) {
                UnicodeBlock block = UnicodeBlock.of(chs[i]);
                if (block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || block == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || block == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || block == UnicodeBlock.GENERAL_PUNCTUATION) {
                    return true;
                }
            }
        }
        return res;
    }
}
