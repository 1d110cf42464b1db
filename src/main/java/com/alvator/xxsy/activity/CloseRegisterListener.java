package com.alvator.xxsy.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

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
            if (inputmethodmanager.isActive())
                inputmethodmanager.hideSoftInputFromWindow(activity
                        .getCurrentFocus().getWindowToken(), 2);
        } catch (Exception exception) {
        }
        activity.finish();
        activity.overridePendingTransition(2130968586, 2130968582);
    }
}
