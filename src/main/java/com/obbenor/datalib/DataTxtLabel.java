/*
 * Pairs a float value with its display string; DivisionGetter builds one for each axis division.
 */
package com.obbenor.datalib;

public class DataTxtLabel {
	String label;
	float value;
	public DataTxtLabel(float value,String label) {
		super();
		this.value = value;
		this.label = label;
	}
	public String getLabel() {
		return label;
	}
	public float getValue() {
		return value;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setValue(float value) {
		this.value = value;
	}
	
}
