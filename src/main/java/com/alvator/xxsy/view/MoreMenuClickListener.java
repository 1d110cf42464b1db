/*
 * Asks for confirmation before an unfollow. It hides the popup, builds a styled dialog showing the
 * delete prompt text, and hands the dialog to the confirm and cancel button listeners. It also
 * sets up touch handling so that a tap outside the inner layout closes the dialog.
 */
package com.alvator.xxsy.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;

final class MoreMenuClickListener implements View.OnClickListener {

	final HomeView owner;

	MoreMenuClickListener(HomeView homeView) {
		owner = homeView;
	}

	@Override
	public void onClick(View arg0) {
		owner.popupWindow.dismiss();
		// 取消关注
		final int pageIndex = owner.pageIndex;
		final Dialog dialog = new Dialog(owner.activity, R.style.dialog);
		View view = LayoutInflater.from(owner.activity).inflate(R.layout.mma_delete_alert, null);
		// This layout serves both as the bounds tested by OutsideTouchDismissListener and as the
		// view given ConsumeTouchListener.
		final LinearLayout layout = (LinearLayout) view.findViewById(R.id.res_layout);
		TextView txtView = (TextView) view.findViewById(R.id.delete_text_dialog);
		txtView.setText(owner.activity.getResources().getString(R.string.attention_delete_stock_text));
		Button sureBtn = (Button) view.findViewById(R.id.sure_btn);
		Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
		dialog.setContentView(view);
		dialog.show();
		sureBtn.setOnClickListener(new ConfirmClickListener(owner, dialog));
		cancelBtn.setOnClickListener(new DismissClickListener(owner, dialog));

		// 点击对话框空白区域隐藏
		view.setOnTouchListener(new OutsideTouchDismissListener(owner, layout, dialog));
		// 只有单击弹窗区域时，才不进行隐藏
		layout.setOnTouchListener(new ConsumeTouchListener(owner));

		dialog.show();

	}
}
