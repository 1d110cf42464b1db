/*
 * Shows an incoming message in a popup window at the top of the screen, unless a home-screen
 * launcher is in the foreground. It gathers every package that handles the HOME intent and checks
 * them against the top activity of the most recent task. If none matches, it inflates the alert
 * layout, fills in the alvator_msg extra and adds it through WindowManager. A 1000 ms animator
 * carrying a ToastDismissListener is started with the window manager and popup view, and
 * afterwards a com.alvator.xxsy.msgflagreciver broadcast is sent.
 */
package com.alvator.xxsy.broadcast;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ToastDismissListener;
import com.alvator.xxsy.utils.ToastTouchListener;
import com.alvator.xxsy.utils.DensityUtils;
import com.alvator.xxsy.utils.AppManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MsgReciver
  extends BroadcastReceiver
{
  public void onReceive(Context context, Intent intent)
  {
    // Only the single most recent task is requested, and its top activity is the one checked.
    List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager)context.getSystemService("activity")).getRunningTasks(1);
    List<String> homePackages = new ArrayList<String>();
    PackageManager packageManager = context.getPackageManager();
    Intent homeIntent = new Intent("android.intent.action.MAIN");
    homeIntent.addCategory("android.intent.category.HOME");
    // 65536 is MATCH_DEFAULT_ONLY, so only activities that also accept the default category are
    // listed.
    Iterator<ResolveInfo> iterator = packageManager.queryIntentActivities(homeIntent, 65536).iterator();
    while (iterator.hasNext())
    {
      ResolveInfo resolveInfo = iterator.next();
      homePackages.add(resolveInfo.activityInfo.packageName);
      String str = "packageName =" + resolveInfo.activityInfo.packageName;
    }
    // show the popup only when no launcher is in the foreground
    boolean bool;
    if (homePackages.size() > 0) {
      // true ^ x equals !x, so a launcher package at the top gives false and no popup.
      bool = true ^ homePackages.contains(runningTasks.get(0).topActivity.getPackageName());
    } else {
      // When no launcher package is found, the popup is always shown.
      bool = true;
    }
    if (bool)
    {
      String msg = intent.getStringExtra("alvator_msg");
      intent.getStringExtra("alvator_msgFlag");
      intent.getStringExtra("alvator_msgId");
      MsgTouchListener msgTouchListener = new MsgTouchListener(this);
      int screenHeight = AppManager.getScreenHeight();
      WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
      View popupView = LayoutInflater.from(context).inflate(R.layout.notification_alert_layout, null);
      ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[] { 0, 1 });
      valueAnimator.setDuration(1000L);
      valueAnimator.addListener(new ToastDismissListener(windowManager, popupView));
      valueAnimator.start();
      TextView contentView = (TextView)popupView.findViewById(R.id.msg_content);
      contentView.setText(msg);
      contentView.setOnTouchListener(new ToastTouchListener(msgTouchListener));
      // Full width and wrapped height, type 2002 (TYPE_PHONE), flags 1032 as FLAG_NOT_FOCUSABLE
      // (8) plus FLAG_FULLSCREEN (1024), and format -2 (TRANSPARENT).
      WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(-1, -2, 2002, 1032, -2);
      Bitmap bitmap = DensityUtils.readBitmap(context, R.drawable.notification_bg);
      wmParams.x = 0;
      // With a 1920 px screen, 1920 / 11 is 174 in integer division, and a 100 px bitmap at scale
      // 1.0 gives y = 74; a tall bitmap can make y negative.
      wmParams.y = (int)(screenHeight / 11 - bitmap.getHeight() * AppManager.getScale());
      // 48 is Gravity.TOP, so y counts down from the top edge.
      wmParams.gravity = 48;
      windowManager.addView(popupView, wmParams);
      Intent flagIntent = new Intent();
      flagIntent.setAction("com.alvator.xxsy.msgflagreciver");
      context.sendBroadcast(flagIntent);
    }
  }
}
