/*
 * Handles the server reply to an avatar upload for AccountActivity. On code 1 it reads headPic
 * from the JSON in data and stores it in the USER_PIC preferences under the current user's phone.
 * It then raises the CHANGE_PIC refresh flag and loads the new image into the avatar view from
 * baseUrl plus that path.
 */
package com.alvator.xxsy.activity;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DataCallback;
import com.alvator.xxsy.utils.ImageLoaderHelper;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.ServerUrls;

final class AvatarUploadResponseHandler implements DataCallback {
    final AccountActivity activity;

    AvatarUploadResponseHandler(AccountActivity accountactivity) {
        activity = accountactivity;
    }

    @Override
    public final void onData(HashMap hashmap) {
        try {
            // A null or empty map, or any code other than 1, leaves everything unchanged.
            if (hashmap != null && hashmap.size() != 0
                    && Integer.parseInt((String) hashmap.get("code")) == 1) {
                String s = (String) hashmap.get("data");
                JSONObject jsonobject = new JSONObject(s);
                // An empty JSON object is ignored; a malformed data string throws JSONException,
                // which is printed and swallowed.
                if (jsonobject.length() != 0) {
                    String headPic = JsonUtils.getString(jsonobject, "headPic");
                    Context context = activity;
                    // The phone read from USER_INFO is used as the key, so each phone number keeps
                    // its own picture entry.
                    String phone = PrefsReader.getString2(activity
                            .getApplicationContext(), "USER_INFO", "USER_PHONE");
                    PrefsWriter.putString(context, "USER_PIC", phone, headPic);
                    AppManager.setRefreshFlag("CHANGE_PIC");
                    activity.getApplicationContext();
                    ImageLoaderHelper.displayImage(activity.avatar,
                            ServerUrls.baseUrl + headPic);
                }
            }
            return;
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
            return;
        }
    }
}
