/*
 * Holds four float prices (open, close, max and min) for one integer x position. All are set in
 * the constructor and can each be changed later through its setter.
 */
package com.obbenor.datalib;

public class DataKLine {
	private float openPrice;
	private float closePrice;
	private float maxPrice;
	private float minPrice;
	private int xValue;
	/**
	 * Nothing ties the four prices together, so maxPrice need not be at least openPrice,
	 * closePrice or minPrice; callers must supply consistent values.
	 */
	public DataKLine(float openPrice, float closePrice, float maxPrice,
			float minPrice, int xValue) {
		super();
		this.openPrice = openPrice;
		this.closePrice = closePrice;
		this.maxPrice = maxPrice;
		this.minPrice = minPrice;
		this.xValue = xValue;
	}
	public float getClosePrice() {
		return closePrice;
	}
	public float getMaxPrice() {
		return maxPrice;
	}
	public float getMinPrice() {
		return minPrice;
	}
	public float getOpenPrice() {
		return openPrice;
	}
	public int getxValue() {
		return xValue;
	}
	public void setClosePrice(float closePrice) {
		this.closePrice = closePrice;
	}
	public void setMaxPrice(float maxPrice) {
		this.maxPrice = maxPrice;
	}
	public void setMinPrice(float minPrice) {
		this.minPrice = minPrice;
	}
	public void setOpenPrice(float openPrice) {
		this.openPrice = openPrice;
	}
	public void setxValue(int xValue) {
		this.xValue = xValue;
	}
	
	
	
}
