/*
 * Builds the non-cancelable relogin dialog and wires its two buttons. Confirm retries login
 * through LoginDialogConfirmListener, and cancel logs out through LogoutClickListener. Both
 * listeners receive the dialog so they can dismiss it.
 */
package com.alvator.xxsy.utils;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

/**
 * 登录对话框工厂类 
 */
public final class LoginDialogFactory {

	/**
	 * Each call overwrites this value, which LoginTaskCallback reads after a successful relogin.
	 */
	static ReloginCallback callback;

	/**
	 * 创建登录的dialog
	 */
	public static synchronized Dialog createLoginDialog(BaseActivity activity, ReloginCallback callback) {

		LoginDialogFactory.callback = callback;

		Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);

		View layout = LayoutInflater.from(activity).inflate(R.layout.login_user_dialog, null);
		LinearLayout mainLayout = (LinearLayout) layout.findViewById(R.id.token_login_layout);
		TextView info_text = (TextView) layout.findViewById(R.id.login_info);
		info_text.setText(activity.getResources().getString(R.string.login_loseinfo));
		Button btn_confirm = (Button) layout.findViewById(R.id.btn_login);
		Button btn_cancle = (Button) layout.findViewById(R.id.btn_cancle);

		dialog.setContentView(layout);
		// Back presses and outside touches cannot close the dialog, so the user must pick one of
		// the two buttons.
		dialog.setCancelable(false);

		btn_confirm.setOnClickListener(new LoginDialogConfirmListener(activity, dialog));
		btn_cancle.setOnClickListener(new LogoutClickListener(activity, dialog));

		// The touch listener consumes every touch on the main layout, so touches stop there.
		mainLayout.setOnTouchListener(new TouchConsumeListener());

		return dialog;
	}
}
