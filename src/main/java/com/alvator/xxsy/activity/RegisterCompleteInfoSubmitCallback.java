/*
 * Handles the server reply to the nickname submit. On success it saves the nickname and
 * head-picture path locally, closes every LoginActivity and flags the main screen to refresh. It
 * then finishes with the zoom animation. A failure shows the server message.
 */
package com.alvator.xxsy.activity;

import android.app.Activity;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DataCallback;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;

final class RegisterCompleteInfoSubmitCallback implements DataCallback {

    final RegisterCompleteInfoActivity activity;
    private final String             nick;

    RegisterCompleteInfoSubmitCallback(RegisterCompleteInfoActivity activity,
        String nick) {
      this.activity = activity;
      this.nick = nick;
    }

    @Override
    public void onData(HashMap map) {
      try {
        // A null or empty reply is ignored.
        if (map == null || map.size() == 0) return;
        
        // Here success is code 0, unlike the password-change reply, where success is 1. A missing
        // or non-numeric code throws and is swallowed by the catch.
        final int code = Integer.parseInt((String) map.get("code"));
        if (code == 0) {
          // "data" is a JSON string. Parsing it throws on bad input, and the catch then skips all
          // saving and closing.
          final JSONObject json = new JSONObject(
              (String) map.get("data"));
          
          // 保存个人信息到本地
          PrefsWriter.putString(activity,
              "USER_INFO", "USER_NICK", nick);
          // USER_PIC is keyed by the user's stored USER_PHONE value, and holds the headPic field
          // taken from the response.
          PrefsWriter.putString(activity,
              "USER_PIC",
              PrefsReader.getString2(activity.getApplicationContext(),
                  "USER_INFO", "USER_PHONE"), JsonUtils.getString(json, "headPic"));
          
          if (AppManager.getActivityStack().size() != 0) {
            for (int i = 0; i < AppManager.getActivityStack().size(); i++) {
              // This shadows the activity field. finish() in the loop closes LoginActivity entries
              // only.
              Activity activity = (Activity) AppManager.getActivityStack().get(i);
              
              // 关闭登录页
              if (activity instanceof LoginActivity) {
                activity.finish();
              }
            }
          }
          
          // Sets the refresh flag before this screen finishes.
          AppManager.setRefreshFlag("REFRESH_MAIN");
          
          activity.finish();
          
          // 关闭窗体动画显示
          activity.overridePendingTransition(R.anim.zoom_in,
              R.anim.zoom_out);
        } else {
          // A non-zero code shows "msgtxt", and the screen stays open for another try.
          final String message = (String) map.get("msgtxt");
          activity.showMessage(message);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
