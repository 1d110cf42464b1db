/*
 * Mutable bean for a title cell holding a main label and a second slabel, each with its own color
 * and size, plus a background color, a rect color and width, and an idFlag string.
 */
package com.obbenor.datalib;

public class TableTitleCell {
	private String label;
	private String slabel;
	private int labelColor;
	private int slabelColor;
	private int bgColor;
	private int labelSize;
	private int slabelSize;
	private int rectColor;
	private int rectWidth;
	private String idFlag;
	/**
	 * With only the default constructor, int fields start at 0 and Strings at null, so callers
	 * must set every attribute they rely on before the cell is used.
	 */
	public int getBgColor() {
		return bgColor;
	}
	public String getIdFlag() {
		return idFlag;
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
	public int getRectColor() {
		return rectColor;
	}
	public int getRectWidth() {
		return rectWidth;
	}
	public String getSlabel() {
		return slabel;
	}
	public int getSlabelColor() {
		return slabelColor;
	}
	public int getSlabelSize() {
		return slabelSize;
	}
	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}
	public void setIdFlag(String idFlag) {
		this.idFlag = idFlag;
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
	public void setRectColor(int rectColor) {
		this.rectColor = rectColor;
	}
	public void setRectWidth(int rectWidth) {
		this.rectWidth = rectWidth;
	}
	public void setSlabel(String slabel) {
		this.slabel = slabel;
	}
	public void setSlabelColor(int slabelColor) {
		this.slabelColor = slabelColor;
	}
	public void setSlabelSize(int slabelSize) {
		this.slabelSize = slabelSize;
	}
	
	
}
