/*
 * Decides where the app goes at launch from stored preferences. A version change sends delayed
 * message 2, and missing credentials send delayed message 1. Otherwise the app logs in again with
 * the saved phone and password, with LauncherLoginCallback getting the result. A
 * LauncherStartupTask is started on its own thread on every launch, whichever branch runs.
 * Pressing Back here stops ConnecService and ends the whole process.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.xmpp.service.ConnecService;

/**
 * 启动页，如果用户已经有登录信息，则免登陆，否则显示登陆界面
 */
public class LauncherActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);
		
		//判断账号及密码是否存在
		String userPwd = PrefsReader.getString2(getApplicationContext(), 
				"USER_INFO", "USER_PWD");
		String userName = PrefsReader.getString2(getApplicationContext(), 
				"USER_INFO", "USER_PHONE");
		String userId = PrefsReader.getString2(getApplicationContext(), 
				"USER_INFO", "USER_ID");
		String loginFlag = PrefsReader.getString2(getApplicationContext(),
				"USER_INFO", "LOGIN_FLAG");
		int guideFlag = PrefsReader.getInt2(getApplicationContext(), 
				"GUIDE_FILE", "GUIDE_ISFIRST");
		
		// The stored value is compared with the installed version code. For example, stored 5 and
		// installed 6 takes this branch and writes 6, so the next launch goes on to the credential
		// checks.
		if(guideFlag != StringUtils.getVersionCode(getApplicationContext())) { //首次安装或升级后进入引导界面
			PrefsWriter.putInt(getApplicationContext(), "GUIDE_FILE", "GUIDE_ISFIRST", StringUtils.getVersionCode(getApplicationContext()));
			Message msg = Message.obtain();
			msg.what = 2;
			handler.sendMessageDelayed(msg, 3000);
		} else if(StringUtils.isEmpty(userPwd) || StringUtils.isEmpty(userName) || StringUtils.isEmpty(userId)) { //账号, 密码相关信息不存在则跳转登录界面
			Message msg = Message.obtain();
			msg.what = 1;
			handler.sendMessageDelayed(msg, 3000);
		} else {//账号, 密码相关信息存在则自动登录
			JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(
					LauncherActivity.this,
					ServerUrls.userLoginUrl, 
					new LauncherLoginCallback(LauncherActivity.this, userName), 
					false);
			
			String loginType = userName.contains("@") ? "0" : "1";
			if("0".equals(loginType)) {
				task.execute(RequestParamUtils.toHashMap(
						new String[] { "userName", "password" ,"loginFlag" ,"loginType" }, 
						new String[] { userName.replace("@", "*"), 
						EncryptUtils.md5Hex(userPwd, false) , loginFlag,loginType}));
			} else if("1".equals(loginType)) {
				task.execute(RequestParamUtils.toHashMap(
						new String[] { "userName", "password","loginFlag","loginType" }, 
						new String[] { userName, 
						EncryptUtils.md5Hex(userPwd, false) , loginFlag ,loginType}));
			}
		}
		
		//开启后台线程
		new Thread(new LauncherStartupTask(LauncherActivity.this)).start();
	}
	/**
	 * Field initializers run when the activity is constructed, before onCreate, so handler is
	 * already set when onCreate posts its delayed messages even though it is declared below.
	 */
	Handler handler = new LauncherHandler(LauncherActivity.this);
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN) {
			switch(keyCode) {
			// The service is stopped before the process is killed. Other keys and key-up events
			// fall through to the default handling.
			case KeyEvent.KEYCODE_BACK: //点击返回键，应用退出，后台连接服务也停止
				stopService(new Intent(LauncherActivity.this,ConnecService.class));
				//结束当前进程
				android.os.Process.killProcess(android.os.Process.myPid());
				//退出虚拟机
				System.exit(0);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
