/*
 * Handles the server reply to a nickname change. On code 1 it saves the nickname under
 * USER_INFO/USER_NICK, returns result 101 with flag "1", sets the CHANGE_PIC refresh flag and
 * closes the screen. On any other code it shows the server's msgtxt and leaves the screen open.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;

import java.util.HashMap;

import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DataCallback;
import com.alvator.xxsy.utils.PrefsWriter;

final class NickSaveCallback implements DataCallback {
    final AccountUpdateNickActivity activity;
    private final String nick;

    NickSaveCallback(AccountUpdateNickActivity accountupdatenickactivity, String s) {
        super();
        activity = accountupdatenickactivity;
        nick = s;
    }

    @Override
    public void onData(HashMap hashmap) {
        try {
            // A null or empty map does nothing. A missing or non-numeric code throws inside the
            // try, is only logged, and leaves the screen open.
            if (hashmap != null && hashmap.size() != 0)
                if (Integer.parseInt((String) hashmap.get("code")) == 1) {
                    PrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_NICK", nick);
                    Intent intent = new Intent();
                    intent.putExtra("flag", "1");
                    activity.setResult(101, intent);
                    AppManager.setRefreshFlag("CHANGE_PIC");
                    activity.finish();
                } else {
                    activity.showMessage((String) hashmap.get("msgtxt"));
                    return;
                }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
