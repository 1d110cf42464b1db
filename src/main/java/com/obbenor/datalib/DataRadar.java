/*
 * Holds one labelled item value and its maximum, and derives the ratio between them.
 */
package com.obbenor.datalib;

public class DataRadar {
	private String itemLable;
	private float itemMaxValue;
	private float itemValue;
	private float rate;
	public DataRadar(String itemLable, float itemMaxValue, float itemValue) {
		super();
		this.itemLable = itemLable;
		this.itemMaxValue = itemMaxValue;
		this.itemValue = itemValue;
	}
	public String getItemLable() {
		return itemLable;
	}
	public float getItemMaxValue() {
		return itemMaxValue;
	}
	public float getItemValue() {
		return itemValue;
	}
	/**
	 * Recomputes rate as itemValue/itemMaxValue on every call, so any value passed to setRate is
	 * overwritten. For example, 30 out of 120 gives 0.25, and a zero maximum yields infinity or
	 * NaN under float division.
	 */
	public float getRate() {
		rate = itemValue/itemMaxValue;
		return rate;
	}
	public void setItemLable(String itemLable) {
		this.itemLable = itemLable;
	}
	public void setItemMaxValue(float itemMaxValue) {
		this.itemMaxValue = itemMaxValue;
	}
	public void setItemValue(float itemValue) {
		this.itemValue = itemValue;
	}
	public void setRate(float rate) {
		this.rate = rate;
	}
	
}
