/*
 * Processes the automatic login made at launch, and on every path moves on to the main screen. On
 * success (errorcode "444" with msgcode "1" or "4") it stores the nickname and head picture in
 * preferences and starts ConnecService. On any other reply or an exception it clears USER_INFO and
 * writes a fixed USER_ID back when none reads back. Each path ends by posting message what 1 to
 * the activity's handler, which LauncherHandler turns into starting MainActivity.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.os.Message;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.xmpp.service.ConnecService;

final class LauncherLoginCallback implements ResultCallback {
	final LauncherActivity activity;
	/**
	 * Key under which the headPic value is saved in the USER_PIC preferences.
	 */
	private final String userPicKey;

	LauncherLoginCallback(LauncherActivity launcheractivity,
			String userPicKey) {
		activity = launcheractivity;
		this.userPicKey = userPicKey;
	}

	@Override
	public void onResult(HashMap hashmap) {
		try {
			// A null map throws here and is handled by the catch block like any other failure.
			String s = (String) hashmap.get("errorcode");
			if ("444".equals(s)) {
				s = (String) hashmap.get("msgcode");
				JSONObject jsonobject = (JSONObject) hashmap.get("data");
				if ("1".equals(s) || "4".equals(s)) {
					(new StringBuilder(String.valueOf(s)))
							.append("登录成功").toString();
					// The Base64-encoded baseNickname is preferred and decoded; the plain nickname
					// is the fallback, and the user_name string resource is stored when both are
					// empty.
					String name = JsonUtils.getString(jsonobject,
							"baseNickname");
					if (!StringUtils.isEmpty(name))
						name = EncryptUtils.decodeBase64(name);
					else
						name = JsonUtils.getString(jsonobject, "nickname");
					if (StringUtils.isEmpty(name))
						PrefsWriter.putString(activity
								.getApplicationContext(), "USER_INFO",
								"USER_NICK", activity.getResources()
										.getString(R.string.user_name));
					else
						PrefsWriter.putString(activity
								.getApplicationContext(), "USER_INFO",
								"USER_NICK", name);
					PrefsWriter
							.putString(activity.getApplicationContext(),
									"USER_PIC", userPicKey,
									JsonUtils.getString(jsonobject,
											"headPic"));
					// ConnecService is started only on a successful login, after the profile has
					// been written.
					activity.startService(new Intent(activity, ConnecService.class));
					Message message = Message.obtain();
					message.what = 1;
					// The one-second delay keeps the launcher on screen before LauncherHandler
					// opens MainActivity.
					activity.handler.sendMessageDelayed(message, 1000L);
				} else {
					s = "登录失败  = " + s;
					// After USER_INFO is cleared, the USER_ID check below writes the fixed ID only
					// when no ID reads back.
					PrefsWriter.clearPrefs(activity
							.getApplicationContext(), "USER_INFO");
					if (StringUtils.isEmpty(PrefsReader
							.getString2(activity.getApplicationContext(),
									"USER_INFO", "USER_ID")))
						PrefsWriter.putString(activity
								.getApplicationContext(), "USER_INFO",
								"USER_ID",
								"4b1d5ac5e1e544b69fd96d1e6fc67878");
					Message message = Message.obtain();
					message.what = 1;
					activity.handler.sendMessageDelayed(message, 1000L);
				}
			} else {
				s = "登录失败  = " + s;
				PrefsWriter.clearPrefs(activity
						.getApplicationContext(), "USER_INFO");
				if (StringUtils.isEmpty(PrefsReader
						.getString2(activity.getApplicationContext(),
								"USER_INFO", "USER_ID")))
					PrefsWriter.putString(activity
							.getApplicationContext(), "USER_INFO",
							"USER_ID", "4b1d5ac5e1e544b69fd96d1e6fc67878");
				Message message = Message.obtain();
				message.what = 1;
				activity.handler.sendMessageDelayed(message, 1000L);
			}
		} catch (Exception e) {
			e.printStackTrace();
			PrefsWriter.clearPrefs(activity.getApplicationContext(),
					"USER_INFO");
			if (StringUtils.isEmpty(PrefsReader
					.getString2(activity.getApplicationContext(),
							"USER_INFO", "USER_ID")))
				PrefsWriter.putString(activity.getApplicationContext(),
						"USER_INFO", "USER_ID",
						"4b1d5ac5e1e544b69fd96d1e6fc67878");
			Message message = Message.obtain();
			message.what = 1;
			// The exception path waits 3000 ms instead of 1000 ms before moving on.
			activity.handler.sendMessageDelayed(message, 3000L);
		}
	}

}
