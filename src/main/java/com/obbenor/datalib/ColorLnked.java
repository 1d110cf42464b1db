/*
 * Mutable holder for a vertical band running from startY to endY, with a fill color and a text
 * label that has its own color and size. Every field is set by the constructor and can be read and
 * replaced through its getter and setter.
 */
package com.obbenor.datalib;

public class ColorLnked {
	private float startY;
	private float endY;
	private int color;
	private int labelColor;
	private int labelSize;
	private String label;
	/**
	 * Arguments are stored as given; nothing checks that startY lies below endY or that label is
	 * non-null.
	 */
	public ColorLnked(float startY, float endY, int color, int labelColor,
			int labelSize, String label) {
		super();
		this.startY = startY;
		this.endY = endY;
		this.color = color;
		this.labelColor = labelColor;
		this.labelSize = labelSize;
		this.label = label;
	}
	public int getColor() {
		return color;
	}
	public float getEndY() {
		return endY;
	}
	public String getLabel() {
		return label;
	}
	public int getLabelColor() {
		return labelColor;
	}
	public int getLabelSize() {
		return labelSize;
	}
	public float getStartY() {
		return startY;
	}
	public void setColor(int color) {
		this.color = color;
	}
	public void setEndY(float endY) {
		this.endY = endY;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}
	public void setLabelSize(int labelSize) {
		this.labelSize = labelSize;
	}
	public void setStartY(float startY) {
		this.startY = startY;
	}
	
	
}
