/*
 * Reacts to the com.alvator.xxsy.xmppreciver action by marking the connection lost in AppManager
 * and showing a login dialog over the bound activity. The dialog is built once with a
 * ReconnectDialogListener and then reused, so a repeat broadcast only shows it again if it is
 * hidden, instead of stacking a new dialog.
 */
package com.alvator.xxsy.broadcast;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.LoginDialogFactory;
import com.alvator.xxsy.utils.AppManager;

public class ReContectReciver
  extends BroadcastReceiver
{
  public Dialog dialog;
  private BaseActivity activity;

  public ReContectReciver(BaseActivity activity)
  {
    this.activity = activity;
  }
  
  public void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("com.alvator.xxsy.xmppreciver"))
    {
      AppManager.setConnected(false);
      if (this.dialog == null)
      {
        this.dialog = LoginDialogFactory.createLoginDialog(this.activity, new ReconnectDialogListener(this));
        this.dialog.show();
      }
      else if (!this.dialog.isShowing())
      {
        this.dialog.show();
      }
    }
  }
}
