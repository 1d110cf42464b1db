/*
 * Message handler for RegisterCompleteInfoActivity: a message with what 10 hides the slide layout
 * through the activity's static helper, and any other message is ignored.
 */
package com.alvator.xxsy.activity;

import android.os.Handler;
import android.os.Message;

final class CompleteInfoHandler extends Handler {
    final RegisterCompleteInfoActivity activity;

    CompleteInfoHandler(RegisterCompleteInfoActivity registercompleteinfoactivity) {
        activity = registercompleteinfoactivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            case 10:
                RegisterCompleteInfoActivity.hideSlideLayout(activity);
                return;
        }
    }
}
