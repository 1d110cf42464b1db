/*
 * Shows a toast on the activity, with the text chosen by a result code. The constructor fixes the
 * code at 3, so run shows the case-3 message.
 */
package com.alvator.xxsy.view.share;

import android.widget.Toast;

import com.alvator.xxsy.activity.BaseActivity;

final class ShareToastRunnable
        implements Runnable
{
    private final BaseActivity activity;
    private final int resultCode;

    ShareToastRunnable(ShareResultCallback callback, BaseActivity activity)
    {
        this.resultCode = 3;
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        // Codes outside 0 to 3 fall through to default and show no toast.
        switch (this.resultCode)
        {
            default:
                break;
            case 0:
                Toast.makeText(this.activity, "新浪微博发送成功", 0).show();
                break;
            case 1:
                Toast.makeText(this.activity, "io", 0).show();
                break;
            case 2:
                Toast.makeText(this.activity, "新浪微博发送出错", 0).show();
                break;
            case 3:
                Toast.makeText(this.activity, "新浪微博绑定超时", 0).show();
        }
    }
}
