/*
 * Builds signed HTTP requests: postSigned sends a POST form and getSigned a GET query. Each adds
 * device type, version, platform "2" and user id, then computes a "sign" parameter. Both flatten
 * parameters in name order (buildSignString for lists, buildSignStringFromMap for maps) and take
 * an MD5. They pass it with the app signature through encryptDes, then take an MD5 of the flat
 * string plus that result. Requests use HttpClientHolder.getClient(), and both methods map
 * outcomes onto the same ApiResponse codes, with containsCjkText deciding which values are
 * URL-encoded in the sign string.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class PtApiRequester {

    /**
     * For MODEL "X1" this yields "PT_MIX1", with no separator inserted.
     */
    public final static String ptDevType = "PT_MI" + android.os.Build.MODEL; // 设备型号
    /**
     * Reads only names, so sharing one instance across calls carries no per-call state.
     */
    private static Comparator paramComparator = new PtParamComparator(); // 参数比较器, 用于对ArrayList<NameValuePair>元素进行排序

    /**
     * 发送HTTP POST请求, 并包含数字签名
     *
     * @param ctx    上下文Context
     * @param url    请求URL
     * @param params 参数列表
     * @return 请求结果
     */
    public static ApiResponse postSigned(Context ctx, String url,
                                         ArrayList<NameValuePair> params) {
        // The caller's list is changed in place: the fixed entries and "sign" are appended and the
        // list is left sorted by name. A null list is replaced so the request still carries them.
        if (params == null) {
            params = new ArrayList<NameValuePair>();
        }

        BasicNameValuePair paramDevType = new BasicNameValuePair("devType",
                ptDevType); // 设备类型
        BasicNameValuePair paramVer = new BasicNameValuePair("ver",
                StringUtils.getVersionName(ctx)); // APP VERSION
        BasicNameValuePair paramPt = new BasicNameValuePair("pt", "2");
        // Passed on unchanged; if it is null, the sign string gets "user" followed by the text
        // "null".
        String userID = PrefsReader.getString2(ctx, "USER_INFO", "USER_ID");
        BasicNameValuePair paramUser = new BasicNameValuePair("user", userID); // user id

        params.add(paramDevType);
        params.add(paramVer);
        params.add(paramPt);
        params.add(paramUser);

        // Must run after the four fixed entries are added and before "sign", so every parameter
        // except the sign is covered.
        String strParam = buildSignString(params); // 将参数转为特定字符串
        // For a sign string S, signParam goes md5Hex(S), then encryptDes(app signature,
        // md5Hex(S)), then md5Hex(S + that result).
        String signParam = EncryptUtils.md5Hex(strParam, false);
        signParam = EncryptUtils
                .encryptDes(
                        SignatureUtils
                                .getAppSignature(ctx),
                        signParam);

        // 再次计算摘要，前面加上参数字符串
        signParam = EncryptUtils.md5Hex(strParam + signParam, false);

        BasicNameValuePair paramSign = new BasicNameValuePair("sign",
                signParam);

        params.add(paramSign);

        // Checked only after signing, so the caller's list has already grown when 21 is returned.
        if (!isNetworkConnected(ctx)) {
            return new ApiResponse(21, null);
        }

        // 配置请求的方法－POST
        HttpPost httpPost = new HttpPost(url);

        // 设置请求参数（如果有的话）
        if (params != null) {
            try {
                // The body encodes every name and value, while the sign string encodes only values
                // with CJK-range characters.
                httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        HttpResponse httpResponse = null;
        try {
            // ClientProtocolException extends IOException, so catching it first keeps 23 distinct
            // from 22; any other exception becomes -20.
            httpResponse = HttpClientHolder.getClient()
                    .execute(httpPost);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return new ApiResponse(23, null);
        } catch (IOException e) {
            e.printStackTrace();
            return new ApiResponse(22, null);
        } catch (Exception e) { // 捕捉其它异常
            e.printStackTrace();
            return new ApiResponse(-20, null);
        }

        // Tested before the generic check so a 600 answer is reported as 600 rather than 24; 25
        // below means the body could not be parsed as JSON.
        if (httpResponse.getStatusLine().getStatusCode() == 600) { // 服务器返回600
            return new ApiResponse(600, null);
        }

        // 返回的Status code不为200
        if (httpResponse.getStatusLine().getStatusCode() != 200) {
            return new ApiResponse(24, null);
        }

        JSONObject jsonResponse = JsonUtils.parseJsonResponse(httpResponse);
        if (jsonResponse == null) { // 无法解析Json返回结果
            return new ApiResponse(25, jsonResponse);
        }

        return new ApiResponse(20, jsonResponse); // 连接成功
    }

    /**
     * 发送HTTP GET请求, 并包含数字签名
     *
     * @param ctx    上下文Context
     * @param url    请求URL
     * @param params 参数
     * @return 请求结果
     */

    public static ApiResponse getSigned(Context ctx, String url,
                                        HashMap<String, String> params) {
        // Returns 21 before touching params, so here, unlike postSigned, the caller's map is left
        // unchanged when there is no network.
        if (!isNetworkConnected(ctx)) {
            return new ApiResponse(21, null);
        }

        if (params == null) {
            params = new HashMap<String, String>();
        }

        // put overwrites, so caller-supplied "ver", "pt", "devType" or "user" values are replaced
        // rather than duplicated; the caller's map is modified in place and ends up holding "sign"
        // as well.
        params.put("ver", StringUtils.getVersionName(ctx));
        params.put("pt", "2");
        params.put("devType", ptDevType); // 设备型号
        params.put(
                "user",
                PrefsReader.getString2(ctx, "USER_INFO",
                        "USER_ID"));

        // Keys are sorted in natural String order, so the signed text is the same whatever the
        // map's iteration order.
        String strParam = buildSignStringFromMap(params); // 将参数转为特定字符串

        String signParam = EncryptUtils.md5Hex(strParam, false);
        signParam = EncryptUtils
                .encryptDes(
                        SignatureUtils
                                .getAppSignature(ctx),
                        signParam);
        // 再次计算摘要，前面加上参数字符串
        signParam = EncryptUtils.md5Hex(strParam + signParam, false);

        // 设置签名
        params.put("sign", signParam);

        // 设置请求参数（如果有的话）
        if (params != null) {
            // The query follows HashMap iteration order, which is unspecified, so its parameter
            // order need not match the sorted order used for signing.
            StringBuffer tmp = new StringBuffer();
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                try {
                    // Both branches append the same encoded text, and an entry with a null value
                    // adds nothing, while "pt" adds "pt=2&".
                    if (containsCjkText(entry.getValue()))// 包含中文 需要编码
                    {
                        tmp.append((entry.getKey())).append("=")
                                .append(URLEncoder.encode(entry.getValue()
                                        .toString(), "UTF-8"))
                                .append("&");
                    } else if (entry.getValue() != null) {
                        tmp.append((entry.getKey())).append("=")
                                .append(URLEncoder.encode(entry.getValue()
                                        .toString(), "UTF-8"))
                                .append("&");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();

                }
            }
            // "pt" always holds the non-null "2", so tmp is never empty here and this removes the
            // trailing '&'.
            tmp.deleteCharAt(tmp.length() - 1);
            // The query is appended to the given url after a "?".
            url += "?" + tmp.toString();

        }
        // 配置请求的方法－GET
        HttpGet httpGet = new HttpGet(url);
        HttpResponse httpResponse = null;
        try {
            // Uses the same client, exception order and status codes as postSigned.
            httpResponse = HttpClientHolder.getClient().execute(httpGet);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return new ApiResponse(23, null);
        } catch (IOException e) {
            e.printStackTrace();
            return new ApiResponse(22, null);
        } catch (Exception e) { // 捕捉其它异常
            e.printStackTrace();
            return new ApiResponse(-20, null);
        }

        if (httpResponse.getStatusLine().getStatusCode() == 600) { // 服务器返回600
            return new ApiResponse(600, null);
        }

        // 返回的Status code不为200
        if (httpResponse.getStatusLine().getStatusCode() != 200) {
            return new ApiResponse(24, null);
        }

        JSONObject jsonResponse = JsonUtils.parseJsonResponse(httpResponse);
        if (jsonResponse == null) { // 无法解析Json返回结果
            return new ApiResponse(25, jsonResponse);
        }

        return new ApiResponse(20, jsonResponse); // 连接成功
    }


    /**
     * Sorts the caller's list in place with PtParamComparator, then appends each name directly
     * followed by its value. For example, ("user","7") and ("pt","2") become "pt2user7", and a
     * null value is appended as "null".
     */
    private static String buildSignString(ArrayList<NameValuePair> paramsStr) {
        if (paramsStr == null) {
            return "";
        }
        Collections.sort(paramsStr, paramComparator);
        String strParam = "";
        for (int i = 0; i < paramsStr.size(); i++) {
            // Only values with a char in the listed blocks are encoded, so ("t","中") adds
            // "t%E4%B8%AD" while ("t","a b") adds "ta b".
            if (containsCjkText(paramsStr.get(i).getValue())) // 包含中文时进行编码
            {
                try {
                    strParam += paramsStr.get(i).getName()
                            + URLEncoder.encode(paramsStr.get(i).getValue()
                            .toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported; if this did fire, the pair would be missing from
                    // the sign string.
                    e.printStackTrace();

                }
            } else {
                strParam += paramsStr.get(i).getName()
                        + paramsStr.get(i).getValue();
            }
        }

        return strParam;
    }

    /**
     * Map keys are unique, so no name can repeat here, unlike the list form. Each key is followed
     * by its value in sorted key order, with the same encoding rule.
     */
    private static String buildSignStringFromMap(HashMap<String, String> paramsStr) {
        if (paramsStr == null) { // 传入的名值对为空
            return "";
        }

        Set<String> keyset = paramsStr.keySet();
        List<String> sortL = new ArrayList<String>(keyset);
        Collections.sort(sortL);

        String strParam = "";
        for (int i = 0; i < sortL.size(); i++) { // 包含中文时进行编码

            if (containsCjkText(paramsStr.get(sortL.get(i)))) {
                try {
                    strParam += sortL.get(i)
                            + URLEncoder.encode(
                            paramsStr.get(sortL.get(i)), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();

                }
            } else {
                strParam += sortL.get(i)
                        + paramsStr.get(sortL.get(i));
            }
        }
        return strParam;
    }

    /**
     * 检测网络是否连接
     *
     * @param ctx 上下文Context
     * @return true: 连接正常, false: 连接错误
     */
    private static boolean isNetworkConnected(Context ctx) {
        // True once any reported network is CONNECTED; false when the service is unavailable, the
        // array is null or none is connected.
        boolean res = false;
        // 检测网络连接
        ConnectivityManager connMgr = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr == null) {
            return false;
        }

        NetworkInfo[] info = connMgr.getAllNetworkInfo();
        if (info != null) {
            for (int nets = 0; nets < info.length; nets++) {
                if (info[nets].getState() == NetworkInfo.State.CONNECTED) {
                    res = true;
                    break;
                }
            }
        }
        return res;
    }

    /**
     * True if at least one char lies in one of the seven listed blocks. "abc" gives false, "a，b"
     * gives true because the full-width comma is in HALFWIDTH_AND_FULLWIDTH_FORMS, and null or ""
     * gives false.
     */
    public static boolean containsCjkText(String strText) {
        boolean res = false;
        if (strText != null) {
            char[] chs = strText.toCharArray();
            // Scans one char at a time and stops at the first match.
            for (int i = 0; i < chs.length; ++i) {
                UnicodeBlock block = UnicodeBlock.of(chs[i]);
                if (block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                        || block == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                        || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                        || block == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                        || block == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                        || block == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                        || block == UnicodeBlock.GENERAL_PUNCTUATION) {
                    res = true;
                    break;
                }
            }
        }
        return res;
    }
}
