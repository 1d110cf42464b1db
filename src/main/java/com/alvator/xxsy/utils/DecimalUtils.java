/*
 * Turns a double or a numeric string into text with a fixed number of decimals, rounding half up
 * with BigDecimal. The result is printed with toPlainString, so large values never use exponent
 * form. Any conversion error is swallowed and a fallback string is returned.
 */
package com.alvator.xxsy.utils;

import java.math.BigDecimal;

/**
 * 数字格式化工具类
 */
public final class DecimalUtils {

    /**
     * 格式化double类型到小数点后两位
     */
	public static String formatDoubleTwoDecimals(double i) {
		// 格式化成功时返回格式化字符串，失败时返回0.0
		String result = "0.0";
		try {
			// valueOf uses the double's shortest decimal text, so 2.675 rounds to "2.68". NaN or
			// infinity throw here and leave "0.0".
			BigDecimal bigDecimal = BigDecimal.valueOf(i);
			result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (Exception e) {
		}

		return result;
	}

    /**
     * 格式化String类型到小数点后两位
     */
	public static String formatStringTwoDecimals(String i) {
		// 格式化成功时返回格式化字符串，失败时返回0
		String result = "0";
		try {
			// Null or non-numeric text throws here, so the caller gets "0" rather than "0.00"; for
			// example, "1.005" becomes "1.01".
			BigDecimal bigDecimal = new BigDecimal(i);
			result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * 格式化double类型到小数点后一位
	 */
	public static String formatDoubleOneDecimal(double i) {
		// 格式化成功时返回格式化字符串，失败时返回0.0
		String result = "0.0";
		try {
			// For example, 0.25 rounds half up to "0.3".
			BigDecimal bigDecimal = BigDecimal.valueOf(i);
			// setScale:设置精度,保留小数点位数,BigDecimal.ROUND_HALF_UP：四舍五入
			result = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (Exception e) {
		}
		return result;
	}
}
