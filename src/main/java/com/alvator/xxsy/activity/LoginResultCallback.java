/*
 * Handles the reply to a LoginActivity login request. On success (errorcode "444" with msgcode "1"
 * or "4") it saves the phone, the DES-encrypted password, user ID, nickname, head picture and
 * login flag. It then starts ConnecService and either opens RegisterCompleteInfoActivity or
 * finishes the login screen. A rejected login shows msgtxt, and every failure re-enables the login
 * buttons.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.xmpp.service.ConnecService;

final class LoginResultCallback implements ResultCallback {
	final LoginActivity activity;
	private final String phone;
	private final String password;
	/**
	 * Login channel such as "wx" or "sina"; it decides whether the profile-completion screen
	 * follows.
	 */
	private final String loginFlag;

	LoginResultCallback(LoginActivity loginactivity, String phone, String password,
			String loginFlag) {
		activity = loginactivity;
		this.phone = phone;
		this.password = password;
		this.loginFlag = loginFlag;
	}

	@Override
	public void onResult(HashMap hashmap) {
		try {
		String errorcode;
			// A null or empty map, or any errorcode other than "444", only re-enables the buttons.
			if (hashmap != null && hashmap.size() != 0
					&& "444".equals((String) hashmap.get("errorcode"))) {
				errorcode = (String) hashmap.get("msgcode");
				JSONObject jsonobject = (JSONObject) hashmap.get("data");
				if ("1".equals(errorcode) || "4".equals(errorcode)) {
					
					activity.showTip("", activity.getResources().getString(
							R.string.successful_login));
					PrefsWriter.putString(activity.getApplicationContext(),
							"USER_INFO", "USER_PHONE", phone);
					// The password is stored only after encryptDes, never as typed.
					PrefsWriter.putString(activity.getApplicationContext(),
							"USER_INFO", "USER_PWD", EncryptUtils.encryptDes(
									password, "ENCRYPTION_KEY_PLACEHOLDER"));
					PrefsWriter.putString(activity.getApplicationContext(),
							"USER_INFO", "USER_ID", JsonUtils.getString(
									jsonobject, "user"));
					// The Base64 baseNickname wins over the plain nickname; if both are empty the
					// user_name resource is stored instead.
					String nickname = JsonUtils.getString(jsonobject, "baseNickname");
					if (!StringUtils.isEmpty(nickname)) {
						nickname = EncryptUtils.decodeBase64(nickname);
					} else {
					nickname = JsonUtils.getString(jsonobject, "nickname");
					}
					if (StringUtils.isEmpty(nickname)) {
						PrefsWriter.putString(activity.getApplicationContext(),
								"USER_INFO", "USER_NICK", activity.getResources()
										.getString(R.string.user_name));
					} else {
						PrefsWriter.putString(activity.getApplicationContext(),
								"USER_INFO", "USER_NICK", nickname);
					}
					// The head picture is saved in USER_PIC with the phone number as its key.
					PrefsWriter.putString(activity.getApplicationContext(),
							"USER_PIC", phone, JsonUtils.getString(jsonobject,
									"headPic"));
					PrefsWriter.putString(activity.getApplicationContext(),
							"USER_INFO", "LOGIN_FLAG", loginFlag);
					activity.startService(new Intent(activity, ConnecService.class));
					// Only a wx or sina login with msgcode "1" goes on to
					// RegisterCompleteInfoActivity. There activity.userName and activity.password
					// carry the picture URL and name that SinaLoginCallback set, passed as picUrl
					// and nickName. Example: a sina login with msgcode "4" skips this and
					// finishes.
					if (("wx".equals(loginFlag) || "sina".equals(loginFlag))
							&& "1".equals(errorcode)) {
						ActivityNavigator.startActivityWithExtras(activity,
								new Intent(activity,
										RegisterCompleteInfoActivity.class),
								new String[] { "picUrl", "nickName" },
								new String[] { activity.userName, activity.password },
								true);
					} else {
						AppManager.setRefreshFlag("REFRESH_MAIN");
						activity.finish();
					}
				} else {
					activity.showMessage((String) hashmap.get("msgtxt"));
					LoginActivity.setButtonsEnabled(activity, true);
				}
			} else {
				LoginActivity.setButtonsEnabled(activity, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LoginActivity.setButtonsEnabled(activity, true);
		}
	}
}
