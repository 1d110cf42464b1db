/*
 * Value holder for one bar of a chart. The constructor fixes its x and y values, its int colour
 * and its label. Getters return those values, and getEff and getNote return the path effect and
 * note fields.
 */
package com.obbenor.datalib;

import android.graphics.PathEffect;

public class DataBar {
	private float xValue;
	private float yValue;
	private int barColor;
	private String label;
	private PathEffect eff;
	private String note;
	public DataBar(float xValue, float yValue, int barColor, String label) {
		super();
		this.xValue = xValue;
		this.yValue = yValue;
		this.barColor = barColor;
		this.label = label;
	}
	public int getBarColor() {
		return barColor;
	}
	public PathEffect getEff() {
		return eff;
	}
	public String getLabel() {
		return label;
	}
	public String getNote() {
		return note;
	}
	public float getXvalue() {
		return xValue;
	}
	public float getYvalue() {
		return yValue;
	}
}
