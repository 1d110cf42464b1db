/*
 * Sends the attention request for the stored message when the dialog's confirm control is clicked,
 * then dismisses the dialog.
 */
package com.alvator.xxsy.activity;

import android.app.Dialog;
import android.view.View;

final class DialogConfirmClickListener
    implements android.view.View.OnClickListener
{

    private final String message;
    private final Dialog dialog;
    final AttentionCompanyEditActivity activity;

    DialogConfirmClickListener(AttentionCompanyEditActivity attentioncompanyeditactivity, String s, Dialog dialog1)
    {
        activity = attentioncompanyeditactivity;
        message = s;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        // The message is passed as given to requestAttentionCompany together with the activity.
        // The dialog closes only after that call returns.
        AttentionCompanyEditActivity.requestAttentionCompany(activity, message);
        dialog.dismiss();
    }
}
