/*
 * Callback taking one int index when that index changes.
 */
package com.alvator.xxsy.ui;

public interface OnIndexChangedListener
{
	void onIndexChanged(int index);
}
