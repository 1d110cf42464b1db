/*
 * Handles the server reply to a company attention edit request. On code 1 it closes the edit
 * screen with result code 100, plays the left_in and right_out animations and marks attention data
 * for refresh under ATTENTION_COMPANY. Any other code shows the server's msgtxt to the user.
 */
package com.alvator.xxsy.activity;

import java.util.HashMap;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DataCallback;

final class AttentionCompanyEditCallback
    implements DataCallback
{

    final AttentionCompanyEditActivity activity;

    AttentionCompanyEditCallback(AttentionCompanyEditActivity attentioncompanyeditactivity)
    {
        activity = attentioncompanyeditactivity;
    }

    @Override
    public final void onData(HashMap hashmap)
    {
        try
        {
            // A null or empty reply does nothing at all. A missing or non-numeric code throws
            // inside parseInt, and the catch below prints it.
            if(hashmap != null && hashmap.size() != 0)
            {
                if(Integer.parseInt((String)hashmap.get("code")) == 1)
                {
                    activity.setResult(100);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
                    AppManager.setRefreshFlag("ATTENTION_COMPANY");
                } else
                {
                    activity.showMessage((String)hashmap.get("msgtxt"));
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
}
