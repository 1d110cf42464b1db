/*
 * Callback contract with one method that receives a page index as an int.
 */
package com.alvator.xxsy.ui;

public interface RollPageIndexListener {
	public abstract void onPageIndexChanged(int index);
}
