/*
 * Hides the soft keyboard, then finishes RegisterActivity with the right_in and left_out
 * transition animations.
 */
package com.alvator.xxsy.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvator.xxsy.R;

final class CloseRegisterListener implements View.OnClickListener {
    final RegisterActivity activity;

    CloseRegisterListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            InputMethodManager inputmethodmanager = (InputMethodManager) activity
                    .getApplicationContext().getSystemService("input_method");
            // Flag 2 is HIDE_NOT_ALWAYS. Any exception here, such as no view having focus, is
            // ignored so the activity still closes.
            if (inputmethodmanager.isActive())
                inputmethodmanager.hideSoftInputFromWindow(activity
                        .getCurrentFocus().getWindowToken(), 2);
        } catch (Exception exception) {
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
