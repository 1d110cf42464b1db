/*
 * Holds one x position with parallel arrays of y values and bar colors, plus a label.
 */
package com.obbenor.datalib;

public class DataPileBar {
	private float xValue;
	private float [] yValue;
	private int [] barColor;
	private String label;
	public int[] getBarColor() {
		return barColor;
	}
	public String getLabel() {
		return label;
	}
	public float getXvalue() {
		return xValue;
	}
	public float[] getYvalue() {
		return yValue;
	}
	public void setBarColor(int barColor[]) {
		this.barColor = barColor;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setXvalue(float xValue) {
		this.xValue = xValue;
	}
	public void setYvalue(float yValue[]) {
		this.yValue = yValue;
	}
	/**
	 * Both arrays are kept by reference, so later changes the caller makes to them show through
	 * getYvalue and getBarColor; nothing checks that the two lengths match.
	 */
	public DataPileBar(float xValue, float[] yValue, int[] barColor, String label) {
		super();
		this.xValue = xValue;
		this.yValue = yValue;
		this.barColor = barColor;
		this.label = label;
	}
	
}
