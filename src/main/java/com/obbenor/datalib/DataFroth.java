/*
 * Mutable holder for one position at xValue, yValue that carries a separate value plus a label and
 * a color. All five fields are set by the constructor and each has a getter and a setter.
 */
package com.obbenor.datalib;

public class DataFroth {
	private float xValue;
	private float yValue;
	private float value;
	private String label;
	private int color;
	/**
	 * Arguments are stored unchanged, with no range or null checks.
	 */
	public DataFroth(float xValue, float yValue, float value, String label,
			int color) {
		super();
		this.xValue = xValue;
		this.yValue = yValue;
		this.value = value;
		this.label = label;
		this.color = color;
	}
	public int getColor() {
		return color;
	}
	public String getLabel() {
		return label;
	}
	public float getValue() {
		return value;
	}
	public float getxValue() {
		return xValue;
	}
	public float getyValue() {
		return yValue;
	}
	public void setColor(int color) {
		this.color = color;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setValue(float value) {
		this.value = value;
	}
	public void setxValue(float xValue) {
		this.xValue = xValue;
	}
	public void setyValue(float yValue) {
		this.yValue = yValue;
	}
}
