/*
 * Ends comment entry in NewsDetailActivity: hides the soft keyboard for the focused view with flag
 * 2 (HIDE_NOT_ALWAYS), clears the comment field's focus, and swaps the input bar back for the
 * reply bar.
 */
package com.alvator.xxsy.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    HideKeyboardListener(NewsDetailActivity newsdetailactivity) {
        activity = newsdetailactivity;
    }

    @Override
    public final void onClick(View view) {
        ((InputMethodManager) activity.getSystemService("input_method"))
                .hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), 2);
        activity.commentInput.clearFocus();
        activity.inputBar.setVisibility(View.GONE);
        activity.replyBar.setVisibility(View.VISIBLE);
    }
}
