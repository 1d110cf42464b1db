/*
 * Callback with the same two-overload shape as ClickStuff, one overload taking an x,y position.
 */
package com.obbenor.datalib;

public interface LongClickStuff {
	public void dostuff();
	public void dostuff(float x,float y);
}
