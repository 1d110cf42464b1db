/*
 * Mutable bean for a table row cell: label text, label color and size, fore and background colors,
 * a fore margin, a rect color and width, and an idFlag string. It has only the default
 * constructor, so every int field starts at 0 and each String at null until its setter runs.
 */
package com.obbenor.datalib;

public class TableRowCell {
	private String label;
	private int labelColor;
	private int foreColor;
	private int bgColor;
	private int labelSize;
	private int foreMargin;
	private int rectColor;
	private int rectWidth;
	/**
	 * idFlag is only stored and returned here; nothing in this class reads it.
	 */
	private String idFlag;

	public int getBgColor() {
		return bgColor;
	}

	public int getForeColor() {
		return foreColor;
	}

	public int getForeMargin() {
		return foreMargin;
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

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setForeColor(int foreColor) {
		this.foreColor = foreColor;
	}

	public void setForeMargin(int foreMargin) {
		this.foreMargin = foreMargin;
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
	

}
