/*
 * Static helpers for string emptiness, app version lookup, a double-click throttle, a time-of-day
 * window, ListView height fitting, view-to-bitmap capture and saving a bitmap to the download
 * directory. The only shared state is lastClickTime, which every caller of isFastDoubleClick
 * shares.
 */
package com.alvator.xxsy.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alvator.xxsy.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 字符串及通用工具
 */
public final class StringUtils {
	private static long lastClickTime;

	/** null、空白、"null"/"NULL" 均视为空 */
	public static boolean isEmpty(String str) {
		// For example null, blank text, "null" and " NULL " are all empty, while "0" is not.
		return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/** 防止连续点击: 800ms 内再次点击返回true */
	public static synchronized boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		// One clock serves the whole app, so a tap within 800 ms of a tap on any other control
		// also counts as fast. Every call, fast or not, moves lastClickTime forward.
		boolean fast = time - lastClickTime < 800;
		lastClickTime = time;
		return fast;
	}

	/** 当前时间是否在 [start, end] 内, 格式 HH:mm:ss */
	public static boolean isInTimeRange(String start, String end) {
		String now = new SimpleDateFormat("HH:mm:ss").format(new Date());
		// Compares zero-padded text, which orders like times. A window crossing midnight, such as
		// 22:00:00 to 02:00:00, never matches. start and end must use the same HH:mm:ss form.
		return now.compareTo(start) >= 0 && now.compareTo(end) <= 0;
	}

	/** 按所有行的高度设置ListView的高度 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// measure(0, 0) passes unspecified specs, so each row reports its own wanted height.
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of rows, for example 3 rows of 100 px with 2 px
		// dividers gives 304, and an empty adapter gives 0.
		params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		listView.setLayoutParams(params);
	}

	/** 视图已有的绘图缓存的副本, 没有时返回null */
	public static Bitmap getCachedBitmap(View view) {
		Bitmap cache = view.getDrawingCache();
		return cache == null ? null : cache.copy(Bitmap.Config.ARGB_8888, false);
	}

	/** 将视图绘制成Bitmap */
	public static Bitmap captureView(BaseActivity activity, View view) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** 保存图片到下载目录, 返回文件路径 */
	public static String saveBitmap(Bitmap bitmap) {
		// The file name is fixed, so each save replaces the previous image.
		File file = new File(AppManager.downloadDir, "share.png");
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			if (!ok) {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return file.getAbsolutePath();
	}
}
