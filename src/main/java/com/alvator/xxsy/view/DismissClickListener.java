/*
 * Cancel button for the remove-from-watch-list dialog; it only closes the dialog and sends no
 * request.
 */
package com.alvator.xxsy.view;

import android.app.Dialog;
import android.view.View;

/**
 * 取消移除自选 的Dialog点击监听类
 */
final class DismissClickListener implements View.OnClickListener {
	final HomeView owner;

	private final Dialog dialog;

	DismissClickListener(HomeView owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
