/*
 * Handles the HTTP login reply. When the reply and message codes allow it, it starts an XMPP
 * LoginTask using the same credentials, and that task reports through LoginTaskCallback.
 */
package com.alvator.xxsy.utils;

import android.app.Dialog;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.xmpp.model.ConnectionConfig;
import com.alvator.xxsy.xmpp.manager.ConnectionHolder;
import com.alvator.xxsy.xmpp.task.LoginTask;

import java.util.HashMap;

/*
 * 登录结果回调类
 */
final class LoginResultCallback implements ResultCallback {
	private final BaseActivity activity;
	private final Dialog dialog;

	LoginResultCallback(BaseActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onResult(HashMap result) {
		try {
			// Nothing happens unless errorcode equals "444"; any other value leaves the dialog
			// open with no message.
			if ("444".equals((String) result.get("errorcode"))) {
				String loginCode = (String) result.get("msgcode");
				result.get("data");
				if ("1".equals(loginCode) || "3".equals(loginCode) || "4".equals(loginCode)) {
					// Reuses the shared connection settings when they exist; otherwise it builds
					// them from ServerUrls.
					ConnectionConfig connConf = ConnectionHolder.config;
					if (connConf == null) {
						connConf = new ConnectionConfig();
						connConf.host = ServerUrls.serverIp;
						connConf.port = ServerUrls.serverPort;
						connConf.domain = ServerUrls.serverName;
					}

					connConf.password = EncryptUtils.md5Hex(PrefsReader.getString2(activity, "USER_INFO", "USER_PWD"), false);
					// Applies the same "@" to "*" change as the HTTP login, so both logins use the
					// same account name.
					connConf.username = PrefsReader.getString2(activity, "USER_INFO", "USER_PHONE").replace("@", "*");
					connConf.compression = true;
					LoginTask loginTask = new LoginTask(activity, connConf, new LoginTaskCallback(this, activity, dialog));
					loginTask.execute(new String[0]);
				} else {
					// Any other msgcode shows the server's msgtxt to the user.
					activity.showMessage((String) result.get("msgtxt"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
