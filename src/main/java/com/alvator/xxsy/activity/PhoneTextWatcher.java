/*
 * Watches the phone field in RegisterActivity. It enables the get-code button only for a number
 * that passes both checks below, and shows the clear icon whenever the field holds any text.
 */
package com.alvator.xxsy.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.StringUtils;

final class PhoneTextWatcher implements TextWatcher {
    final RegisterActivity activity;

    PhoneTextWatcher(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i,
                                        int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j,
                                    int k) {
        // Empty text greys and disables the button and hides the clear icon.
        if (StringUtils.isEmpty(charsequence.toString())) {
            activity.getCodeButton.setBackgroundColor(activity.getResources()
                    .getColor(R.color.text_gray_unit));
            activity.getCodeButton.setEnabled(false);
            activity.clearPhoneImage.setVisibility(View.GONE);
        } else {
            // Length is checked before AppManager.isMobileNumber, so 10 or 12 characters stay grey
            // and disabled whatever that check would say. Only an 11-character string that passes
            // turns the button red and enabled.
            if (charsequence.toString().length() == 11
                    && AppManager.isMobileNumber(charsequence.toString())) {
                activity.getCodeButton.setBackgroundColor(activity
                        .getResources()
                        .getColor(R.color.text_red));
                activity.getCodeButton.setEnabled(true);
            } else {
                activity.getCodeButton.setBackgroundColor(activity
                        .getResources()
                        .getColor(R.color.text_gray_unit));
                activity.getCodeButton.setEnabled(false);
            }
            // Any non-empty text shows the clear icon, valid or not.
            activity.clearPhoneImage.setVisibility(View.VISIBLE);
        }
    }
}
