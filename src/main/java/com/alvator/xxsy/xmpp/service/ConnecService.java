/*
 * Each start command builds an XMPP config from server constants and the stored phone and
 * password, then logs in on a LoginTask with no callback. Destroying the service disconnects.
 */
package com.alvator.xxsy.xmpp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.xmpp.manager.XmppConnection;
import com.alvator.xxsy.xmpp.model.ConnectionConfig;
import com.alvator.xxsy.xmpp.task.LoginTask;

/**
 * 登录后用保存的帐号连接xmpp服务器，停止时断开
 */
public class ConnecService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		ConnectionConfig config = new ConnectionConfig();
		config.host = ServerUrls.serverIp;
		config.port = ServerUrls.serverPort;
		config.domain = ServerUrls.serverName;
		// Any '@' in the stored phone becomes '*' before it is used as the XMPP username.
		config.username = PrefsReader.getString2(this, "USER_INFO", "USER_PHONE").replace("@", "*");
		config.password = EncryptUtils.md5Hex(PrefsReader.getString2(this, "USER_INFO", "USER_PWD"), false);
		config.compression = true;
		new LoginTask(this, config, null).execute(new String[0]);
		// START_STICKY asks the system to recreate the service after it is killed, which runs the
		// login again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		XmppConnection.disconnect();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
