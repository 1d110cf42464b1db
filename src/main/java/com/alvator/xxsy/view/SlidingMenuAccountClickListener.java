/*
 * Routes the sliding menu's account entry by the stored user ID. Any ID other than one fixed value
 * opens the account screen with a fade transition, while that value opens the login screen.
 */
package com.alvator.xxsy.view;

import android.content.Intent;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.AccountActivity;
import com.alvator.xxsy.activity.LoginActivity;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.PrefsReader;

public final class SlidingMenuAccountClickListener implements View.OnClickListener {

	final SlidingMenuPanel owner;

	public SlidingMenuAccountClickListener(SlidingMenuPanel panel) {
		owner = panel;
	}

	@Override
	public void onClick(View v) {

		// 非默认用户ID时进入账户页，否则跳转登录页
		String userId = PrefsReader.getString2(owner.activity, "USER_INFO", "USER_ID");
		// A null ID also differs from the constant, so it leads to the account screen.
		if (!"4b1d5ac5e1e544b69fd96d1e6fc67878".equals(userId)) {
			ActivityNavigator.startActivity(owner.activity, new Intent(owner.activity, AccountActivity.class), false);
			owner.activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
		} else {
			ActivityNavigator.startActivity(owner.activity, new Intent(owner.activity, LoginActivity.class), false);
		}

	}

}
