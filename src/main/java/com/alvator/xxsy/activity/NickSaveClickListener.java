/*
 * Checks the typed nickname before saving it. The trimmed text must be non-empty, at most 8
 * characters long, and still have characters left after emoji filtering. Each failed check shows
 * its own message and stops. Only a name that passes all three hides the keyboard and goes to
 * updateNick.
 */
package com.alvator.xxsy.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.sy.alvator.library_emoji.EmojiUtils;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;

final class NickSaveClickListener implements OnClickListener {
    final AccountUpdateNickActivity activity;

    NickSaveClickListener(AccountUpdateNickActivity accountupdatenickactivity) {
        super();
        activity = accountupdatenickactivity;
    }

    @Override
    public void onClick(View view) {
        String s = activity.nickInput.getText().toString().trim();
        if (StringUtils.isEmpty(s)) {
            activity.showMessage(activity.getResources().getString(R.string.account_update_nick_null));
            return;
        }
        // Length counts UTF-16 chars, so a character outside the basic plane counts as two toward
        // the limit of 8.
        if (s.length() > 8) {
            activity.showMessage(activity.getResources().getString(R.string.account_update_nick_too_long));
            return;
        }
        // Rejects any name that filterEmoji reduces to an empty string.
        if (EmojiUtils.filterEmoji(s).length() <= 0) {
            activity.showMessage(activity.getResources().getString(R.string.account_update_nick_invalid));
            return;
        }
        try {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        } catch (Exception exception) {
        }
        AccountUpdateNickActivity.updateNick(activity, s);
    }
}
