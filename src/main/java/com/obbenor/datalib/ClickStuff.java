/*
 * Callback with two overloads, one taking no arguments and one taking an x,y position.
 */
package com.obbenor.datalib;

public interface ClickStuff {
	public void dostuff();
	public void dostuff(float x,float y);
}
