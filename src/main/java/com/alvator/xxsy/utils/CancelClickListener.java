/*
 * Dismisses the dialog it was built with when clicked; it keeps no other state.
 */
package com.alvator.xxsy.utils;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
