/*
 * Base class for the app's activities. onCreate registers the activity with AppManager, stores the
 * screen size and density there, and builds a loading dialog that subclasses drive through showTip
 * and dismissLoading. Each resume registers a receiver for the "com.alvator.xxsy.xmppreciver"
 * broadcast and each pause unregisters it, so only the activity in front receives it. onStop and
 * onResume work together to track when the whole app leaves the foreground, using AppManager's
 * foreground flag and background time. A return after more than 30 minutes calls
 * HttpClientHolder.reset.
 */
package com.alvator.xxsy.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.broadcast.ReContectReciver;
import com.alvator.xxsy.ui.LoadingView;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DensityUtils;
import com.alvator.xxsy.utils.HttpClientHolder;
import com.alvator.xxsy.utils.ImageLoaderHelper;
import com.alvator.xxsy.utils.StatusBarUtils;
import com.alvator.xxsy.utils.ToastRunnable;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 
 * 类说明：activity基类
 * 
 */
public abstract class BaseActivity extends Activity {

	/**
	 * Display density from the default display's metrics, also pushed to AppManager in onCreate.
	 */
	private float density;
	public int screenWidth;
	/**
	 * Usable height: full pixel height minus the status bar height.
	 */
	public int screenHeight;
	/**
	 * Stays null until onCreate runs, so showMessage must not be called before then.
	 */
	public Handler handler;

	protected Dialog loadingDialog;
	protected TextView tipView;
	LoadingView loadingView;
	private ReContectReciver reContectReciver;

	/**
	 * Runs on the UI thread, so it can be called from background callbacks.
	 */
	public final void dismissLoading() {
		runOnUiThread(new DismissLoadingRunnable(this));
	}

	public final void showMessage(String message) {
		handler.post(new ToastRunnable(this, message));
	}

	/**
	 * Note the argument order: ShowLoadingRunnable receives gravity before the text.
	 */
	public final void showTip(String str, String gravity) {
		runOnUiThread(new ShowLoadingRunnable(this, gravity, str));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * When the loading dialog is up, back only closes it and resets the LoadingView flags; the
	 * activity finishes only when no dialog is showing.
	 */
	@Override
	public void onBackPressed() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingView.setVisibility(View.GONE);
			loadingView.setIsGone(false);
			loadingView.setShowAnimation(false);
		} else {
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 添加Activity到堆栈
		AppManager.addActivity(this);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		// Example: 1920 px of display height with a 72 px status bar gives screenHeight 1776.
		screenHeight = metrics.heightPixels
				- StatusBarUtils.getStatusBarHeight(this);
		density = metrics.density;
		AppManager.setDensity(density);
		AppManager.setScreenWidth(screenWidth);
		AppManager.setScreenHeight(screenHeight);
		loadingDialog = new Dialog(this, R.style.loading_dialog);
		// Touches outside do not close the dialog, so in this class the back key is the user's
		// only way to dismiss it.
		loadingDialog.setCanceledOnTouchOutside(false);
		View layout = LayoutInflater.from(this).inflate(
				R.layout.fragment_loading, null);
		loadingDialog.setContentView(layout);
		loadingView = (LoadingView) layout.findViewById(R.id.loading_btn);
		loadingView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dpToPx(getApplicationContext(), 100.0F),DensityUtils.dpToPx(getApplicationContext(), 100.0F)));
		loadingView.setbtBitmap(R.drawable.yuan);
		loadingView.setSrcID(R.drawable.quan);
		tipView = (TextView) layout.findViewById(R.id.loading_text);
		handler = new Handler();
		ImageLoaderHelper.init();
		AppManager.setContext(this);
		// 友盟
		MobclickAgent.setDebugMode(false);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);		
	}

	protected void onDestroy() {
		super.onDestroy();
		// 堆栈中移除Activity
		AppManager.removeActivity(this);

	}

	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume, so each receiver is unregistered exactly once
		// per resume/pause cycle.
		unregisterReceiver(reContectReciver);
		// 友盟
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// xmpp断线时由前台activity弹出重新登录框
		reContectReciver = new ReContectReciver(this);
		IntentFilter reContectFilter = new IntentFilter("com.alvator.xxsy.xmppreciver");
		registerReceiver(reContectReciver, reContectFilter);
		// 友盟
		MobclickAgent.onResume(this);
		// Runs only on the first resume after onStop marked the app as background. 1000 * 60 * 30
		// = 1,800,000 ms, so returning after 31 minutes resets the HTTP client and returning after
		// 10 minutes keeps it.
		if (!AppManager.isForeground()) {
			AppManager.setForeground(true);
			long exitTime = System.currentTimeMillis()
					- AppManager.getBackgroundTime();
			if (exitTime > 1000 * 60 * 30) {
				HttpClientHolder.reset();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Checks whether the app's own process still has IMPORTANCE_FOREGROUND. When one of the
		// app's activities stops because another of its activities takes over, the app stays
		// marked as foreground.
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		boolean isTopActivity = false;
		if (appProcesses != null) {
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
				if (appProcess.processName.equals(packageName)) {
					if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						isTopActivity = true;
						break;
					}
				}
			}
		}

		// This branch is also taken when the process list is null or has no entry for the package.
		// The recorded time is what onResume later subtracts from.
		if (!isTopActivity) {
			AppManager.setForeground(false);
			Log.e("xxsy", "假死了");
			AppManager.setBackgroundTime(System.currentTimeMillis());
		}
	}
}
