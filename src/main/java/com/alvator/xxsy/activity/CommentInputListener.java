/*
 * Decides what tapping the comment entry in NewsDetailActivity does, based on stored user info. A
 * USER_ID equal to a fixed id string leads to the login screen. A nickname still equal to the
 * user_name resource leads to the nickname screen. Anyone else gets the input bar with focus and
 * the soft keyboard.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.PrefsReader;

final class CommentInputListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    CommentInputListener(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    @Override
    public final void onClick(View view) {
        if ("4b1d5ac5e1e544b69fd96d1e6fc67878".equals(PrefsReader.getString2(
                activity.getApplicationContext(), "USER_INFO", "USER_ID"))) {
            ActivityNavigator.startActivity(activity, new Intent(activity, LoginActivity.class),
                    false);
        } else if (activity.getResources().getString(R.string.user_name).equals(
                PrefsReader.getString2(activity.getApplicationContext(),
                        "USER_INFO", "USER_NICK"))) {
            // The nickname check compares against the user_name string resource, so a user who
            // never changed the default name must set one before commenting.
            activity.showMessage("请设置用户昵称后再进行评论");
            ActivityNavigator.startActivity(activity, new Intent(activity,
                    AccountUpdateNickActivity.class), false);
        } else {
            // Swaps the reply bar for the input bar and makes the field focusable in touch mode
            // before requesting focus, since requestFocus fails on a view that cannot take focus.
            activity.inputBar.setVisibility(View.VISIBLE);
            activity.replyBar.setVisibility(View.GONE);
            activity.commentInput.setFocusableInTouchMode(true);
            activity.commentInput.setFocusable(true);
            activity.commentInput.requestFocus();
            activity.commentInput.requestFocusFromTouch();
            // SHOW_IMPLICIT asks for the keyboard without forcing it; any failure here is ignored
            // and leaves the bar open without a keyboard.
            try {
                ((InputMethodManager) activity.getSystemService(
                        "input_method")).showSoftInput(activity.commentInput,
                        InputMethodManager.SHOW_IMPLICIT);
                return;
            } catch (Exception exception) {
                return;
            }
        }
    }
}
