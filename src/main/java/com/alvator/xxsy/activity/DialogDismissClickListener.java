/*
 * Closes the given dialog when the view this listener is set on is clicked, sending no request.
 */
package com.alvator.xxsy.activity;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener
    implements android.view.View.OnClickListener
{

    /**
     * This is the dialog that onClick closes, set once in the constructor.
     */
    private final Dialog dialog;
    final AttentionCompanyEditActivity activity;

    DialogDismissClickListener(AttentionCompanyEditActivity attentioncompanyeditactivity, Dialog dialog1)
    {
        activity = attentioncompanyeditactivity;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
