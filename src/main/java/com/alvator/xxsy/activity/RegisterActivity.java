/*
 * Runs the phone registration screen: the user enters a phone number, asks for an SMS code, then
 * submits phone, code and password. `sendCode` and `register` start background requests whose
 * response handlers receive this activity. `startCountdown` runs `CountdownTask` on a `Timer` once
 * a second and sets `codeSent`. `stopCountdown` clears `codeSent`, zeroes the count and posts to
 * `countdownHandler`, and `onDestroy` cancels any timer still referenced.
 */
package com.alvator.xxsy.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {

	EditText phoneEdit;
	EditText validateCodeEdit; //密码输入框
	EditText passwordEdit; //验证码输入框
	ImageView stepImageOne;
	ImageView stepImageTwo;
	ImageView stepImageThree;
	View getCodeButton;
	TextView getCodeText;
	ImageView clearPhoneImage;
	ImageView clearPasswordImage;
	/**
	 * True from `startCountdown` until `stopCountdown` runs.
	 */
	boolean codeSent;
	/**
	 * Counts down from 60; `stopCountdown` sets it straight to 0.
	 */
	int countdownSeconds = 60;
	Handler countdownHandler = new CountdownHandler(this);
	Timer countdownTimer;
	TimerTask countdownTask;

	// 发送短信验证码
	static void sendCode(RegisterActivity activity, String phone) {
		new JSONObjectAsyncTasker(activity, ServerUrls.pushValidateCodeUrl,
				new VerifyCodeResponseHandler(activity), true).execute(new HashMap[] {
				RequestParamUtils.toHashMap(new String[] { "phone" }, new String[] { phone }) });
	}

	// 提交注册，密码加密后上传
	static void register(RegisterActivity activity, String phone, String password, String code) {
		// Only the hashed form of the password is posted: it is DES-encrypted with a fixed key
		// string, then passed to `md5Hex`. The plain password still goes to
		// `RegisterResponseHandler`.
		new PostImgAsyncTasker(activity, ServerUrls.userRegisterUrl,
				new RegisterResponseHandler(activity, phone, password)).execute(new ArrayList[] {
				RequestParamUtils.toNameValuePairs(new String[] { "phone", "password", "validateCode" },
						new String[] { phone, EncryptUtils.md5Hex(EncryptUtils.encryptDes(password,
								"ENCRYPTION_KEY_PLACEHOLDER"), false), code }) });
	}

	/**
	 * Drops the reference without calling cancel, so a timer cleared this way is skipped by the
	 * null check in `onDestroy`.
	 */
	static void clearTimer(RegisterActivity activity) {
		activity.countdownTimer = null;
	}

	static void clearTask(RegisterActivity activity) {
		activity.countdownTask = null;
	}

	static void hideKeyboard(RegisterActivity activity) {
		// Flag 2 is `InputMethodManager.HIDE_NOT_ALWAYS`. When no view has focus,
		// `getCurrentFocus()` returns null, and the resulting exception is swallowed so the call
		// does nothing.
		try {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
		} catch (Exception e) {
		}
	}

	// 验证码已发送：开始60秒倒计时
	static void startCountdown(RegisterActivity activity) {
		activity.codeSent = true;
		activity.countdownTimer = new Timer();
		activity.countdownTask = new CountdownTask(activity);
		// First run comes at once (delay 0), then one run every 1000 ms until cancelled.
		activity.countdownTimer.schedule(activity.countdownTask, 0, 1000);
	}

	// 手机号已注册：结束倒计时，重新获取验证码
	static void stopCountdown(RegisterActivity activity) {
		activity.codeSent = false;
		activity.countdownSeconds = 0;
		// The message goes out with the count already at 0, so the handler sees a finished
		// countdown.
		activity.countdownHandler.sendEmptyMessage(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard stays closed on entry, and the window resizes rather than pans when it
		// opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.register_layout);
		phoneEdit = (EditText) findViewById(R.id.register_phone_edit);
		// `passwordEdit` is bound to `register_code_edit` and `validateCodeEdit` to
		// `register_password_edit`; the focus listeners at the end of `onCreate` follow these
		// fields.
		passwordEdit = (EditText) findViewById(R.id.register_code_edit);
		validateCodeEdit = (EditText) findViewById(R.id.register_password_edit);
		stepImageOne = (ImageView) findViewById(R.id.register_step_one);
		stepImageTwo = (ImageView) findViewById(R.id.register_step_two);
		stepImageThree = (ImageView) findViewById(R.id.register_step_three);
		getCodeButton = findViewById(R.id.register_get_code_layout);
		getCodeText = (TextView) findViewById(R.id.register_get_code_text);
		clearPhoneImage = (ImageView) findViewById(R.id.register_clear_phone);
		clearPasswordImage = (ImageView) findViewById(R.id.register_show_password);
		// The get-code button starts disabled.
		getCodeButton.setEnabled(false);

		((ImageButton) findViewById(R.id.back_button)).setOnClickListener(new CloseRegisterListener(this));
		findViewById(R.id.register_submit_btn).setOnClickListener(new RegisterSubmitListener(this));
		findViewById(R.id.register_mianze_text).setOnClickListener(new OpenMianZeListener(this));
		findViewById(R.id.register_deal_text).setOnClickListener(new OpenRegisterDealListener(this));
		getCodeButton.setOnClickListener(new SendCodeListener(this));
		clearPhoneImage.setOnClickListener(new ClearPhoneListener(this));
		clearPasswordImage.setOnClickListener(new PasswordVisibilityListener(this));
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		phoneEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
		passwordEdit.setOnFocusChangeListener(new CodeFocusListener(this));
		validateCodeEdit.setOnFocusChangeListener(new PasswordFocusListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the periodic task so it no longer runs against a destroyed activity.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	}
}
