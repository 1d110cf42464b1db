/*
 * Mutable holder for a value with a color and a label, plus an optional radiusRate, each readable
 * and settable.
 */
package com.obbenor.datalib;

public class DataPie {
	private float value;
	private int color;
	private String label;
	private float radiusRate;
	/**
	 * Leaves radiusRate at the float default of 0, so getRadiusRate returns 0 unless the
	 * four-argument constructor or setRadiusRate supplies a value.
	 */
	public DataPie(int color, float value, String label) {
		super();
		this.value = value;
		this.color = color;
		this.label = label;
	}
	public DataPie(int color, float value, String label, float radiusRate) {
		super();
		this.value = value;
		this.color = color;
		this.label = label;
		this.radiusRate = radiusRate;
	}
	public int getColor() {
		return color;
	}
	public String getLabel() {
		return label;
	}
	public float getRadiusRate() {
		return radiusRate;
	}
	public float getValue() {
		return value;
	}
	public void setColor(int color) {
		this.color = color;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setRadiusRate(float radiusRate) {
		this.radiusRate = radiusRate;
	}
	public void setValue(float value) {
		this.value = value;
	}
	
}
