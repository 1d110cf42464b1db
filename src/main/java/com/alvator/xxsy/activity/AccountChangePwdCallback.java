/*
 * Handles the server reply to a password change. On success it saves the new password locally in
 * encrypted form and closes the change-password screen. On failure it shows the server's message.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;

import com.alvator.xxsy.utils.DataCallback;
import com.alvator.xxsy.utils.PrefsWriter;

final class AccountChangePwdCallback implements DataCallback {

    final AccountChangePwdActivity activity;
    private final String             password;

    AccountChangePwdCallback(AccountChangePwdActivity activity, String password) {
      this.activity = activity;
      this.password = password;
    }

    @Override
    public void onData(HashMap map) {
      try {
        // A null or empty reply is ignored, and the screen stays open.
        if (map == null || map.size() == 0) return;
        
        // "code" arrives as a string. A missing or non-numeric value throws, and the catch below
        // swallows it without any message to the user.
        final int code = Integer.parseInt((String) map.get("code"));
        // Only code 1 counts as success. The password given to the constructor is DES-encrypted
        // through EncryptUtils and stored under USER_INFO / USER_PWD before the activity finishes.
        if (code == 1) {
          // 更改密码成功
          PrefsWriter.putString(activity.getApplicationContext(),
              "USER_INFO",
              "USER_PWD",
              com.alvator.xxsy.utils.EncryptUtils.encryptDes(password,
                  "ENCRYPTION_KEY_PLACEHOLDER"));
          
          activity.finish();
        } else {
          // Any other code shows the server's "msgtxt" text unchanged.
          final String message = (String) map.get("msgtxt");
          activity.showMessage(message);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
