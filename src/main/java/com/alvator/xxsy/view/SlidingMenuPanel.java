/*
 * Holds the sliding side menu's views, which owning code assigns through the public fields, and
 * refreshes them from stored preferences. refreshUserInfo needs avatarView, userNameText and
 * modeGroup to be set before it is called. It loads the stored avatar path from ServerUrls.baseUrl
 * or shows a default image. It then shows the stored nickname or a default name, and checks one of
 * two mode buttons.
 */
package com.alvator.xxsy.view;

import android.os.Handler;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.ui.CircleImageView;
import com.alvator.xxsy.utils.ImageLoaderHelper;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;

public final class SlidingMenuPanel {
	public BaseActivity activity;
	public SlidingMenu slidingMenu;
	Handler handler;

	public TextView modeText;
	public TextView versionText;
	public CircleImageView avatarView;
	public TextView userNameText;
	public RelativeLayout userLayout;
	public RadioGroup modeGroup;
	public RadioButton secondModeButton;
	public RadioButton firstModeButton;

	public RelativeLayout upperItemLayout;
	public RelativeLayout middleItemLayout;
	public RelativeLayout lowerItemLayout;

	public SlidingMenuPanel(BaseActivity activity, Handler h) {
		handler = h;
		this.activity = activity;
	}

	/**
	 * 刷新用户信息
	 */
	public final void refreshUserInfo() {
		String userPic = PrefsReader.getString2(activity, "USER_PIC", PrefsReader.getString2(activity, "USER_INFO", "USER_PHONE"));
		if (!StringUtils.isEmpty(userPic)) {
			ImageLoaderHelper.displayImage(avatarView, ServerUrls.baseUrl + userPic);
		} else {
			avatarView.setImageResource(R.drawable.default_user_avatar);
		}
		
		userNameText.setText(StringUtils.isEmpty(PrefsReader.getString2(activity, "USER_INFO", "USER_NICK")) ? activity.getResources().getString(R.string.default_user_nick_name) : PrefsReader.getString2(activity, "USER_INFO", "USER_NICK"));	

		// A stored TIMERTASK_TIMES of 0 checks the first mode button and any other value checks
		// the second. This is the same preference TabbedPanel passes to its TradingTimer's start.
		if (PrefsReader.getInt2(activity, "TIMERTASK", "TIMERTASK_TIMES")==0) {
			modeGroup.check(R.id.menu_mode_first);
		}else{
			modeGroup.check(R.id.menu_mode_second);
		}
	}
	
	/**
	 * Only modeText is toggled; pass View.VISIBLE, INVISIBLE or GONE.
	 */
	public final void setUpdateVisibility(int visibility) {
		modeText.setVisibility(visibility);
	}
}
