package com.alvator.xxsy.utils;

/** The chart tasks' scale: sizes reckoned for a 1080-px-wide screen (AppManager.getScale). */
public final class ScreenUtils {
	public static float getScale() {
		return AppManager.getScale();
	}
}
