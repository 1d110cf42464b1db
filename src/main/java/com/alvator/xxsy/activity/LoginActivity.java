/*
 * Runs the login screen: account login with a user name and password, plus Sina and WeChat entry
 * points handled by listener classes that receive this activity. onCreate binds the views,
 * registers the WeChat API and hands every click, focus and text event to a separate listener.
 * Those listeners reach back through package-visible fields and the static helpers login,
 * setButtonsEnabled and enableHint. A LoginHandler gets message 0 when a login starts, and Weibo
 * single sign-on results arrive through onActivityResult.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.LoginHelper;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.WeiboHelper;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity {
	
	EditText userNameInput;
	EditText passwordInput;
	TextView forgotPasswordText;
	private TextView registerText;
	TextView loginText;
	ImageButton clearUserButton;
	ImageButton clearPasswordButton;

	private ImageButton backButton;
	private RelativeLayout titleBar;  //标题栏  
	ImageView clearImage;
	public String userName;
	public String password;

	IWXAPI wxApi;
	/**
	 * This is 0 by default; enableHint sets it to 1, after which every onPause shows the slide
	 * tip.
	 */
	int showHintFlag =0;
	
	//按登录类型提交登录请求
	public static void login(LoginActivity activity, String userName, String password, String loginFlag, String loginType) {
		JSONObjectAsyncTasker task = new JSONObjectAsyncTasker(
				activity,
				ServerUrls.userLoginUrl,
				new LoginResultCallback(activity, userName, password, loginFlag),
				true);
		LoginHelper.beforeLogin();
		activity.handler.sendEmptyMessage(0);
		if("0".equals(loginType)) {
			task.execute(RequestParamUtils.toHashMap(
					new String[] { "userName", "password", "loginFlag", "loginType" },
					new String[] { userName.replace("@", "*"),
					EncryptUtils.md5Hex(EncryptUtils.encryptDes(password, "ENCRYPTION_KEY_PLACEHOLDER"), false),
					loginFlag, loginType }));
		} else if("1".equals(loginType)) {
			task.execute(RequestParamUtils.toHashMap(
					new String[] { "userName", "password", "loginFlag", "loginType" },
					new String[] { userName,
					EncryptUtils.md5Hex(EncryptUtils.encryptDes(password, "ENCRYPTION_KEY_PLACEHOLDER"), false),
					loginFlag, loginType }));
		} else {
			task.execute(RequestParamUtils.toHashMap(
					new String[] { "userName", "password", "loginFlag" },
					new String[] { userName.replace("@", "*"),
					EncryptUtils.md5Hex(EncryptUtils.encryptDes(password, "ENCRYPTION_KEY_PLACEHOLDER"), false),
					loginFlag }));
		}
	}
	
	/**
	 * Turns four controls on or off together; the input fields, forgotPasswordText and backButton
	 * keep their state.
	 */
	static void setButtonsEnabled(LoginActivity activity, boolean enabled) {
		activity.registerText.setEnabled(enabled);
		activity.clearPasswordButton.setEnabled(enabled);
		activity.clearUserButton.setEnabled(enabled);
		activity.loginText.setEnabled(enabled);
	}
	
	static void enableHint(LoginActivity activity) {
		activity.showHintFlag = 1;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//SSO授权，回调该方法
		super.onActivityResult(requestCode, resultCode, data);
		// The static ssoHandler is called only when set, so results arriving before any Weibo
		// authorization are passed to super alone.
		if(WeiboHelper.ssoHandler != null )
		{
			WeiboHelper.ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.login); 
 
		titleBar = (RelativeLayout)findViewById(R.id.rl_title); 
		//设置标题栏的高度
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,screenHeight / 12);
		titleBar.setLayoutParams(lp);
		
		clearImage = (ImageView)findViewById(R.id.img1);
		clearImage.setVisibility(View.GONE);
		userNameInput = (EditText) findViewById(R.id.et_user);
		passwordInput = (EditText) findViewById(R.id.et_password);
		forgotPasswordText = (TextView) findViewById(R.id.tv_forgot_password);
		registerText = (TextView) findViewById(R.id.tv_register);
		loginText = (TextView) findViewById(R.id.tv_login); 
		// clearUserButton is bound to btn_sina_login and gets SinaLoginClickListener, while
		// clearPasswordButton is bound to btn_wechat_login and gets WeChatLoginClickListener.
		clearUserButton = (ImageButton) findViewById(R.id.btn_sina_login);
		clearPasswordButton = (ImageButton) findViewById(R.id.btn_wechat_login);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		// The same app id string creates the API object and registers the app, and wxApi stays in
		// a package-visible field.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		
		backButton.setOnClickListener(new LoginCloseClickListener(LoginActivity.this));
		clearImage.setOnClickListener(new ClearInputClickListener(LoginActivity.this));
		userNameInput.addTextChangedListener(new LoginInputTextWatcher(LoginActivity.this));
		userNameInput.setOnFocusChangeListener(new LoginInputFocusListener(LoginActivity.this));
		passwordInput.setOnFocusChangeListener(new LoginFocusListener(LoginActivity.this));
		forgotPasswordText.setOnClickListener(new ForgotPasswordClickListener(LoginActivity.this));
		registerText.setOnClickListener(new RegisterClickListener(LoginActivity.this));
		loginText.setOnClickListener(new LoginClickListener(LoginActivity.this));
		clearUserButton.setOnClickListener(new SinaLoginClickListener(LoginActivity.this));
		clearPasswordButton.setOnClickListener(new WeChatLoginClickListener(LoginActivity.this));
	}

	/**
	 * The handler is created at construction, before onCreate, so login can post to it as soon as
	 * the screen exists.
	 */
	Handler handler = new LoginHandler(LoginActivity.this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// dismissLoading from BaseActivity runs on destroy and again on every resume, so whatever
		// it closes does not outlive the screen or remain after returning to it.
		dismissLoading();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN) {
			switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// getCurrentFocus can return null, and the resulting exception is swallowed so
				// Back always closes the screen; the slide-out animation is applied after finish.
				try
				{
					InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
					if (inputMethodManager.isActive())
					{
						inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}
				catch (Exception e)
				{

				}
				finish();
				overridePendingTransition(R.anim.out_to_bottom, R.anim.nochange);
				return true;
			}
		}
		// Other keys and key-up events return false without calling super.onKeyDown.
		return false;
	}
	@Override
	protected void onPause() {
		super.onPause();
		// showTip gets an empty title and the diable_slide string.
		if(showHintFlag==1){
			showTip("",(getResources().getString(R.string.diable_slide)));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		dismissLoading();
	}

}
