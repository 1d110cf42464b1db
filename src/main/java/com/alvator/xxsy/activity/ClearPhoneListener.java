/*
 * Empties the phone number field of RegisterActivity when the view it is attached to is clicked.
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class ClearPhoneListener implements View.OnClickListener {
    final RegisterActivity activity;

    ClearPhoneListener(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    @Override
    public final void onClick(View view) {
        activity.phoneEdit.setText("");
    }
}
