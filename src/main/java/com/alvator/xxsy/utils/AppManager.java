/*
 * Holds app-wide static state that other classes read and write through plain getters and setters:
 * live activities, screen size and density, foreground flag and background time, a refresh flag,
 * read news ids, and login and connection flags. Nothing here is synchronized. Every value lasts
 * until the process ends unless resetState or a setter changes it. It also offers two whole-string
 * regex checks, one for e-mail addresses and one for mobile numbers.
 */
package com.alvator.xxsy.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 应用全局状态: Activity堆栈、屏幕参数、前后台、刷新标志、已读新闻等
 */
public final class AppManager {
	public static String qqAppId = "YOUR_QQ_APP_ID";
	/** 下载目录, 以"/"结尾 */
	public static String downloadDir = Environment.getExternalStorageDirectory() + "/qyb/";

	/**
	 * addActivity appends activities in call order, and removeActivity removes them by equality.
	 * getActivityStack returns this same list, so a caller iterating it sees later additions and
	 * removals.
	 */
	private static final List<Activity> activityStack = new ArrayList<Activity>();
	private static final List<String> newsIds = new ArrayList<String>();
	private static float density = 1.0F;
	private static int screenWidth;
	private static int screenHeight;
	private static boolean foreground = true;
	private static long backgroundTime;
	private static String refreshFlag;
	private static Context context;
	private static boolean loginFlag;
	private static boolean loggedIn;
	private static boolean connected;

	public static void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	public static List<Activity> getActivityStack() {
		return activityStack;
	}

	public static void setContext(Context ctx) {
		context = ctx;
	}

	public static float getDensity() {
		return density;
	}

	public static void setDensity(float value) {
		density = value;
	}

	/** 以1080像素宽的屏幕为基准的缩放比例 */
	public static float getScale() {
		// Integer width over 1080 as a float, for example 720 gives 0.6667 and 1440 gives 1.3333.
		// It stays 0 until setScreenWidth is called.
		return screenWidth / 1080f;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static void setScreenWidth(int value) {
		screenWidth = value;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static void setScreenHeight(int value) {
		screenHeight = value;
	}

	public static boolean isForeground() {
		return foreground;
	}

	public static void setForeground(boolean value) {
		foreground = value;
	}

	public static long getBackgroundTime() {
		return backgroundTime;
	}

	public static void setBackgroundTime(long value) {
		backgroundTime = value;
	}

	/** 需要MainActivity在onResume时刷新的内容 */
	public static void setRefreshFlag(String flag) {
		refreshFlag = flag;
	}

	public static String getRefreshFlag() {
		return refreshFlag;
	}

	/** 已读新闻id */
	public static List<String> getNewsIds() {
		return newsIds;
	}

	public static void setNewsIds(List<String> ids) {
		// Replaces the contents rather than the list, so lists returned earlier by getNewsIds stay
		// valid.
		newsIds.clear();
		newsIds.addAll(ids);
	}

	public static boolean isEmail(String str) {
		return str != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", str);
	}

	public static boolean isMobileNumber(String str) {
		// Accepts exactly eleven digits beginning with 1. Any prefix, space or other length fails.
		return str != null && Pattern.matches("^1\\d{10}$", str);
	}

	public static void setLoginFlag(boolean value) {
		loginFlag = value;
	}

	public static void setLoggedIn(boolean value) {
		loggedIn = value;
	}

	public static void setConnected(boolean value) {
		connected = value;
	}

	public static void resetState() {
		// Clears only the refresh flag and the login and connection flags. Activities, screen
		// metrics and read news ids are kept.
		refreshFlag = null;
		loginFlag = false;
		loggedIn = false;
		connected = false;
	}
}
