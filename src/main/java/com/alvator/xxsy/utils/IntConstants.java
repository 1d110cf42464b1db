/*
 * Holds three public static int values that any code can read and also reassign, because they are
 * not final.
 */
package com.alvator.xxsy.utils;

public final class IntConstants {

	public static int modeA = 6;

	public static int modeB = 10;

	public static int modeC = 11;

}
