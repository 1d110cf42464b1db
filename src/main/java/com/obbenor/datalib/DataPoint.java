/*
 * Mutable point with a label, x and y values and an integer type, plus a comparator that orders
 * points by x value alone.
 */
package com.obbenor.datalib;

import java.util.Comparator;

public class DataPoint {
	private float xValue;
	private float yValue;
	private int type;
	private String label;
	public DataPoint(String label,float xValue, float yValue, int type) {
		super();
		this.label = label;
		this.xValue = xValue;
		this.yValue = yValue;
		this.type = type;
	}
	public String getLabel() {
		return label;
	}
	public int getType() {
		return type;
	}
	public float getXvalue() {
		return xValue;
	}
	public float getYvalue() {
		return yValue;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setXvalue(float xValue) {
		this.xValue = xValue;
	}
	public void setYvalue(float yValue) {
		this.yValue = yValue;
	}
	
	/**
	 * Raw Comparator whose compare casts both arguments to DataPoint, so any other type throws
	 * ClassCastException. It returns -1, 0 or 1 from the sign of the x difference; for example, x
	 * 2.5 against 4 gives -1. A NaN difference fails both tests and returns 1.
	 */
	public static class ComparatorUser implements Comparator
	{
		@Override
		public int compare(Object lhs, Object rhs) {
			DataPoint ll = (DataPoint)lhs;
			DataPoint rr = (DataPoint)rhs;
			if((ll.getXvalue() - rr.getXvalue()) == 0) return 0;
			return (ll.getXvalue() - rr.getXvalue()) < 0?-1:1;
		}
		
	}
}
