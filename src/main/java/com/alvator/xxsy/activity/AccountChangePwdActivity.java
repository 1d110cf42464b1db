/*
 * Lets the user change the password using two password fields with visibility toggles, a submit
 * button and a back button, each wired to its own listener class. changePassword posts the old and
 * new passwords to updateUserPwdUrl after running each through encryptDes with a key string and
 * then md5Hex, so the request carries digests rather than the typed text. AccountChangePwdCallback
 * receives the server's reply along with the new password in plain form.
 */
package com.alvator.xxsy.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.ArrayList;

public class AccountChangePwdActivity extends BaseActivity {

	EditText oldPwdInput;

	EditText newPwdInput;

	ImageView showOldPwdIcon;

	ImageView showNewPwdIcon;

	private ImageButton backButton;

	private TextView submitText;
	private RelativeLayout titleBar;

	// 提交修改密码，新旧密码加密后上传
	static void changePassword(AccountChangePwdActivity activity, String oldPwd, String newPwd) {
		// Both passwords get identical processing, DES first and then md5Hex with false, and are
		// sent in the order oldPassword, newPassword.
		new PostImgAsyncTasker(activity, ServerUrls.updateUserPwdUrl,
				new AccountChangePwdCallback(activity, newPwd)).execute(new ArrayList[] { RequestParamUtils.toNameValuePairs(
				new String[] { "oldPassword", "newPassword" },
				new String[] {
						EncryptUtils.md5Hex(EncryptUtils.encryptDes(oldPwd, "ENCRYPTION_KEY_PLACEHOLDER"), false),
						EncryptUtils.md5Hex(EncryptUtils.encryptDes(newPwd, "ENCRYPTION_KEY_PLACEHOLDER"), false) }) });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard is always shown, and the window is resized to make room for it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.account_change_pwd_layout);
		titleBar = (RelativeLayout) findViewById(R.id.change_pwd_title_actionlayout);
		// The title bar height is one twelfth of screenHeight, a BaseActivity field; a 1920 px
		// screen gives a 160 px bar.
		titleBar.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, screenHeight / 12));
		submitText = (TextView) findViewById(R.id.change_pwd_submit_btn);
		oldPwdInput = (EditText) findViewById(R.id.account_change_pwd_old_pwd);
		newPwdInput = (EditText) findViewById(R.id.account_change_pwd_new_pwd);
		backButton = (ImageButton) findViewById(R.id.back_button);

		showOldPwdIcon = (ImageView) findViewById(R.id.change_pwd_old_pwd_visible);
		showNewPwdIcon = (ImageView) findViewById(R.id.change_pwd_new_pwd_visible);
		
		backButton.setOnClickListener(new AccountChangePwdCloseListener(this));
		submitText.setOnClickListener(new AccountChangePwdSubmitListener(this));
		showOldPwdIcon.setOnClickListener(new AccountPwdVisibilityListener(this));
		showNewPwdIcon.setOnClickListener(new AccountConfirmPwdVisibilityListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		InputMethodManager inputManager;
		// Hides the keyboard before any key is handled. When nothing has focus, getCurrentFocus
		// returns null, the exception is caught, and the key still reaches the base class.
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
