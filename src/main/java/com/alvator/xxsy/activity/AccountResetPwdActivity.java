/*
 * Screen for asking that a password-reset email be sent, with an email field and a submit button;
 * the submit and back listeners are separate classes. resetPassword posts the email and loginType
 * to sendPwdEmailUrl and passes the reply to ResetPwdCallback.
 */
package com.alvator.xxsy.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.ArrayList;

public class AccountResetPwdActivity extends BaseActivity {

	EditText emailInput;

	private ImageButton backButton;

	private TextView submitText;

	// 提交重置密码请求，登录类型为"0"时邮箱中的@替换为*
	static void resetPassword(AccountResetPwdActivity activity, String email, String loginType) {
		PostImgAsyncTasker tasker = new PostImgAsyncTasker(activity,
				ServerUrls.sendPwdEmailUrl, new ResetPwdCallback(activity));
		if ("0".equals(loginType)) {
			tasker.execute(new ArrayList[] { RequestParamUtils.toNameValuePairs(
					new String[] { "email", "loginType" },
					new String[] { email.replace("@", "*"), loginType }) });
		} else if ("1".equals(loginType)) {
			tasker.execute(new ArrayList[] { RequestParamUtils.toNameValuePairs(
					new String[] { "email", "loginType" },
					new String[] { email, loginType }) });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard stays hidden at start, and when it opens the window pans instead of
		// resizing.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.account_reset_pwd_layout);
		submitText = (TextView) findViewById(R.id.account_reset_pwd_submit_btn);
		emailInput = (EditText) findViewById(R.id.account_reset_pwd_email);
		backButton = (ImageButton) findViewById(R.id.back_button);
		
		backButton.setOnClickListener(new AccountResetPwdCloseListener(this));
		submitText.setOnClickListener(new ResetPwdClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		InputMethodManager inputManager;
		// Hides the keyboard on any key; a null focus view is absorbed by the catch, and the key
		// then goes to the base class.
		try {
			inputManager = (InputMethodManager) getApplicationContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
