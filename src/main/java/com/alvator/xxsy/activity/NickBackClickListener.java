/*
 * Handles the back button on the nickname screen. It hides the soft keyboard, then closes the
 * screen with result code 101 and a "flag" extra of "0". The save path sends "1" instead, so the
 * caller can tell a cancel from a save.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.alvator.xxsy.R;

final class NickBackClickListener implements OnClickListener {
    final AccountUpdateNickActivity activity;

    NickBackClickListener(AccountUpdateNickActivity accountupdatenickactivity) {
        super();
        activity = accountupdatenickactivity;
    }

    @Override
    public void onClick(View view) {
        // Any failure here, such as having no focused view, is swallowed so that the screen still
        // closes.
        try {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        } catch (Exception exception) {
        }
        Intent intent = new Intent();
        intent.putExtra("flag", "0");
        activity.setResult(101, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
