/*
 * Bottom-sheet share dialog that sends an image of a given view to Weibo, WeChat chat, WeChat
 * Moments or QQ. The constructor does all the work: it hides the trigger button, shows the title
 * with a trailing dash, builds and shows the dialog, then attaches one listener per button. Each
 * listener class keeps this object and reads its package-private fields directly, so activity,
 * anchorView, dialog, shareText, triggerButton and titleView are state shared across the package.
 */
package com.alvator.xxsy.view.share;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

/**
 * 分享对话框，将视图转换为图片后分享到新浪微博、微信、QQ
 */
public final class ShareDialog2 {
	BaseActivity activity;
	View anchorView;
	ImageButton triggerButton;
	TextView titleView;

	Dialog dialog;
	
	String shareText;

	private TextView wechatView, momentsView, qqView, weiboView, cancelView;

	ShareListener listener;

	public ShareDialog2(BaseActivity activity, ImageButton button,
			View anchorView, String text, TextView titleView,String title) {
		this.activity = activity;
		this.triggerButton = button;
		this.anchorView = anchorView;
		this.shareText = text;
		this.titleView = titleView;
		
		// DismissListener reverses these visibility changes when the dialog closes.
		triggerButton.setVisibility(View.INVISIBLE);
		// button and titleView must be non-null, or the constructor throws before any dialog is
		// built.
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title+"-");
		
		LayoutInflater inflater = LayoutInflater.from(activity);
		dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
		// Inflated with a null parent because setContentView below makes this view the dialog's
		// content.
		View view = inflater.inflate(R.layout.dialog_share, null);
		cancelView = (TextView) view.findViewById(R.id.cancel_btn);
		weiboView = (TextView) view.findViewById(R.id.weibo_btn);
		wechatView = (TextView) view.findViewById(R.id.wechat_btn);
		qqView = (TextView) view.findViewById(R.id.qq_btn);
		momentsView = (TextView) view.findViewById(R.id.moments_btn);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.BottomInOutAnimationStyle);

		dialog.setContentView(view);

		dialog.show();

		cancelView.setOnClickListener(new DismissClickListener(this));
		// Dismissal from any path, including dismiss() calls in the share listeners, runs this
		// listener.
		dialog.setOnDismissListener(new DismissListener(this));
		weiboView.setOnClickListener(new SinaShareClickListener2(this));
		wechatView.setOnClickListener(new WeChatSessionClickListener(this));
		qqView.setOnClickListener(new QQShareClickListener(this));
		momentsView.setOnClickListener(new WeChatTimelineClickListener(this));
	}


}
