/*
 * Sends a signed HTTP POST form and turns the outcome into an ApiResponse that carries a numeric
 * status and, on success, the parsed JSON body. postSignedAndroid appends four fixed parameters,
 * then buildSignStringAndroid sorts and flattens the list. The sign is an MD5 of that string,
 * passed with the app signature through encryptDes, then an MD5 of the string plus that result.
 * Connectivity is checked through isNetworkConnectedAndroid only after signing, and the form goes
 * out on HttpClientHolder's secondary client. paramComparator is shared static state that puts
 * parameters in name order before flattening.
 */
package com.alvator.xxsy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.Character.UnicodeBlock;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class AndroidApiRequester {
    /**
     * Orders entries by name, so the sign string does not depend on the order in which callers
     * added them.
     */
    private static Comparator paramComparator = new AndroidParamComparator();
    /**
     * Sent as "devType" with every POST; a device whose MODEL is "X1" yields "Android-X1".
     */
    public static final String androidDevType = "Android-" + android.os.Build.MODEL;

    /**
     * Codes returned are 21 for no connected network, 23 for a protocol error, 22 for any other
     * I/O error, -20 for any other exception while executing, 600 when the server answers 600, 24
     * for any other non-200 status, 25 for an unparsable body and 20 for success. The caller's
     * list is changed in place: the fixed entries and "sign" are appended and the list is left
     * sorted, so passing the same list twice adds them again.
     */
    public static ApiResponse postSignedAndroid(Context ctx, String url, ArrayList<NameValuePair> params) {
        // A null list is replaced with a fresh one so the fixed parameters and sign are still
        // sent.
        if (params == null) {
            params = new ArrayList<>();
        }
        params.add(new BasicNameValuePair("devType", androidDevType));
        params.add(new BasicNameValuePair("ver", StringUtils.getVersionName(ctx)));
        params.add(new BasicNameValuePair("pt", "2"));
        // Falls back to an empty string when StringUtils.isEmpty reports the stored user id as
        // empty.
        params.add(new BasicNameValuePair("user", StringUtils.isEmpty(PrefsReader.getString2(ctx, "USER_INFO", "USER_ID")) ? "" : PrefsReader.getString2(ctx, "USER_INFO", "USER_ID")));
        // Must run after all four fixed entries are added and before "sign" is added, so the sign
        // covers every parameter except itself.
        String strParam = buildSignStringAndroid(params);
        String signParam = EncryptUtils.md5Hex(strParam, false);
        String signParam2 = EncryptUtils.encryptDes(SignatureUtils.getAppSignature(ctx), signParam);
        // For a sign string "a1b2" and an encrypted digest E, the sign sent is md5Hex("a1b2" + E).
        String signParam3 = EncryptUtils.md5Hex(new StringBuilder(String.valueOf(strParam)).append(signParam2).toString(), false);
        params.add(new BasicNameValuePair("sign", signParam3));
        // Because this check comes after signing, the caller's list has already grown even when 21
        // is returned.
        if (!isNetworkConnectedAndroid(ctx)) {
            return new ApiResponse(21, null);
        }
        HttpPost httpPost = new HttpPost(url);
        if (params != null) {
            try {
                // The form body percent-encodes every name and value, while the sign string
                // encodes only values that contain CJK-range characters.
                httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HttpResponse httpResponse;
        try {
            // ClientProtocolException is a subclass of IOException, so it must be caught first to
            // keep code 23 apart from 22.
            httpResponse = HttpClientHolder.getSecondaryClient().execute(httpPost);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return new ApiResponse(23, null);
        } catch (IOException e) {
            e.printStackTrace();
            return new ApiResponse(22, null);
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(-20, null);
        }
        // 600 is tested before the generic non-200 check, so it keeps its own code instead of
        // becoming 24.
        if (httpResponse.getStatusLine().getStatusCode() == 600) {
            return new ApiResponse(600, null);
        }
        if (httpResponse.getStatusLine().getStatusCode() != 200) {
            return new ApiResponse(24, null);
        }
        JSONObject jsonResponse = JsonUtils.parseJsonResponse(httpResponse);
        if (jsonResponse == null) {
            return new ApiResponse(25, jsonResponse);
        }
        return new ApiResponse(20, jsonResponse);
    }

    /**
     * Each name is followed directly by its value, with no separators, so ("b","2") and ("a","1")
     * become "a1b2". A value with any char from the listed blocks is URL-encoded as UTF-8 first,
     * so ("t","中") adds "t%E4%B8%AD". A null value is appended as the text "null".
     */
    private static String buildSignStringAndroid(ArrayList<NameValuePair> paramsStr) {
        if (paramsStr == null) {
            return "";
        }
        // Sorts the caller's list in place; Collections.sort is stable, so entries with the same
        // name keep their insertion order.
        Collections.sort(paramsStr, paramComparator);
        String strParam = "";
        for (int i = 0; i < paramsStr.size(); i++) {
            String value = paramsStr.get(i).getValue();
            boolean cjk = false;
            if (value != null) {
                char[] chs = value.toCharArray();
                int length = chs.length;
                int i2 = 0;
                while (true) {
                    if (i2 >= length) {
                        break;
                    }
                    // One matching char is enough to encode the whole value, so the scan stops at
                    // the first hit.
                    UnicodeBlock block = UnicodeBlock.of(chs[i2]);
                    if (block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || block == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || block == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || block == UnicodeBlock.GENERAL_PUNCTUATION) {
                        cjk = true;
                        break;
                    }
                    i2++;
                }
            }
            if (cjk) {
                try {
                    strParam = String.valueOf(strParam) + paramsStr.get(i).getName() + URLEncoder.encode(paramsStr.get(i).getValue(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                strParam = String.valueOf(strParam) + paramsStr.get(i).getName() + paramsStr.get(i).getValue();
            }
        }
        return strParam;
    }

    /**
     * Returns true as soon as any reported network is CONNECTED, and false when the service is
     * unavailable or none is connected.
     */
    private static boolean isNetworkConnectedAndroid(Context ctx) {
        boolean res = false;
        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService("connectivity");
        if (connMgr == null) {
            return false;
        }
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
        return res;
    }
}
