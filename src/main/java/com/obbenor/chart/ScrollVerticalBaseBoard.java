/*
 * Stacks a shared axis layer under one or more vertically scrolling bar charts in one container.
 * The constructor seeds four default left and four default right Y labels and adds a
 * ScrollAxisBoard as child 0; every setter stores its value here and forwards it to that axis
 * board. addChart hands each chart its Y range, X range and plot offsets once, then appends it
 * after the axis board. onLayout stretches child 0 over the whole area and places every later
 * child in a rectangle inset by the annotation, label and axis sizes, so the axis board must stay
 * at index 0.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obbenor.compoments.BarChartCanVerticalScroll;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.List;

public class ScrollVerticalBaseBoard extends ViewGroup {
	/**
	 * Zero until onLayout or setBoardWidth runs, and zero is what the axis board receives when it
	 * is built.
	 */
	private float boardWidth;
	private float boardHeight;// view 布局的长宽信息
	
	private String leftYAnnotation = "";
	private String rightYAnnotation = "";
	private String xAnnotation = "";
	private float axisWidth = 5f;// 坐标轴的宽度
	private boolean displayLeftYAxis = true;
	
	private int leftYAxisColor = Color.rgb(59, 190, 242); // 坐标轴颜色
	/**
	 * Read by addChart for the chart's left offset; onLayout does not use it.
	 */
	private float leftLabelPadding = 25;// Y轴文字距离Y轴的距离
	private float annotationSize = 30f;// x、y轴简短注释文字高度
	private float leftYAxisTopCir = 5f;
	
	private boolean displayRightYAxis = true;// 是否显示右侧的坐标轴
	private int rightYAxisColor = Color.rgb(59, 190, 242); // 坐标轴颜色
	/**
	 * Read only by onLayout, to pull in the right edge of each chart.
	 */
	private int rightLabelPadding = 30;// 右侧Y轴文字距离Y轴的距离

	private float rightYAxisTopCir = 5f;
	private float leftYAxisMax = 180; // 左侧y轴最大值
	private float leftYAxisMin = 0; // 左侧y轴最小值
	private float leftLabelTxtSize = 15f;// 标签文字字体大小
	private List leftYTextLabel = new ArrayList();// y轴文字的List集合
	private int leftYlabelColor = Color.GRAY;

	private float rightYAxisMax = 10; // 右侧y轴最大值
	private float rightYAxisMin = 0; // 右侧y轴最小值

	private float rightLabelTxtSize = 15f;// 标签文字字体大小
	private List rightYTextLabel = new ArrayList();// y轴文字的List集合
	private int rightYlabelColor = Color.GRAY;

	private int xAxisColor = Color.rgb(59, 190, 242); // 坐标轴颜色
	private int xMin = 000; // 坐标轴显示范围的最小值
	private int xMax = 10;// 坐标轴显示范围的最大值

	// ----------------------x坐标轴的文字内容----------------------------
	private int xlabelColor = Color.rgb(59, 190, 242);
	private float xLabelTxtSize = 15f;// 标签文字字体大小
	private List xTxtLabel = new ArrayList();// 标签文字的List集合

	private ScrollAxisBoard axisBoard;

	public ScrollVerticalBaseBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		// ---------------数据结构的初始化--------------------
		DataTxtLabel temp;
		temp = new DataTxtLabel(10f, "10");
		leftYTextLabel.add(temp);
		temp = new DataTxtLabel(20f, "20");
		leftYTextLabel.add(temp);
		temp = new DataTxtLabel(30f, "30");
		leftYTextLabel.add(temp);
		temp = new DataTxtLabel(40f, "40");
		leftYTextLabel.add(temp);

		temp = new DataTxtLabel(1f, "10%");
		rightYTextLabel.add(temp);
		temp = new DataTxtLabel(2f, "20%");
		rightYTextLabel.add(temp);
		temp = new DataTxtLabel(3f, "30%");
		rightYTextLabel.add(temp);
		temp = new DataTxtLabel(4f, "40%");
		rightYTextLabel.add(temp);

		LayoutParams para = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		// boardWidth and boardHeight are still zero here; onLayout supplies real sizes later.
		// Index 0 matters because onLayout treats child 0 as the axis layer.
		axisBoard = new ScrollAxisBoard(context, null, boardWidth, boardHeight);
		addView(axisBoard, 0, para);
		// The axis board receives the same list objects that this board holds.
		axisBoard.setLeftYTextLabel(leftYTextLabel);
		axisBoard.setRightYTextLabel(rightYTextLabel);
		axisBoard.setxLabelTxtSize(xLabelTxtSize);
	}
	/**
	 * Type 0 binds the chart to the left Y range; any other value binds it to the right Y range.
	 * Both branches pass the same offsets: with the defaults, axisWidth 5 and leftLabelPadding 25
	 * give 2.5 + 27.5 = 30, and 5 + (30 + 15) = 50. These values are computed once, so later
	 * changes to ranges or sizes here do not reach charts already added.
	 */
	public void addChart(BarChartCanVerticalScroll chart,int type){
		if(type==0){
			chart.setParams(leftYAxisMax, leftYAxisMin, xMax, xMin, (axisWidth / 2+leftLabelPadding*1.1f), axisWidth+(annotationSize+xLabelTxtSize));
		}else{
			chart.setParams(rightYAxisMax, rightYAxisMin, xMax, xMin,
					(axisWidth / 2+leftLabelPadding*1.1f), axisWidth+(annotationSize+xLabelTxtSize));
		}
		// These params do not decide placement; onLayout sets each chart's bounds directly.
		LayoutParams para = new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		this.addView(chart, para);
	}
	

	public float getAnnotationSize() {
		return annotationSize;
	}

	public float getAxisWidth() {
		return axisWidth;
	}

	public float getBoardHeight() {
		return boardHeight;
	}

	public float getBoardWidth() {
		return boardWidth;
	}

	public float getLeftLabelPadding() {
		return leftLabelPadding;
	}

	public float getLeftLabelTxtSize() {
		return leftLabelTxtSize;
	}

	public String getLeftYAnnotation() {
		return leftYAnnotation;
	}

	public int getLeftYAxisColor() {
		return leftYAxisColor;
	}

	public float getLeftYAxisMax() {
		return leftYAxisMax;
	}

	public float getLeftYAxisMin() {
		return leftYAxisMin;
	}

	public float getLeftYAxisTopCir() {
		return leftYAxisTopCir;
	}

	public List getLeftYTextLabel() {
		return leftYTextLabel;
	}

	public int getLeftYlabelColor() {
		return leftYlabelColor;
	}

	public int getRightLabelPadding() {
		return rightLabelPadding;
	}

	public float getRightLabelTxtSize() {
		return rightLabelTxtSize;
	}

	public String getRightYAnnotation() {
		return rightYAnnotation;
	}

	public int getRightYAxisColor() {
		return rightYAxisColor;
	}

	public float getRightYAxisMax() {
		return rightYAxisMax;
	}

	public float getRightYAxisMin() {
		return rightYAxisMin;
	}

	public float getRightYAxisTopCir() {
		return rightYAxisTopCir;
	}

	public List getRightYTextLabel() {
		return rightYTextLabel;
	}

	public int getRightYlabelColor() {
		return rightYlabelColor;
	}

	public int getXlabelColor() {
		return xlabelColor;
	}

	public String getxAnnotation() {
		return xAnnotation;
	}

	public int getxAxisColor() {
		return xAxisColor;
	}

	public float getxLabelTxtSize() {
		return xLabelTxtSize;
	}

	public int getxMax() {
		return xMax;
	}

	public int getxMin() {
		return xMin;
	}

	public List getxTxtLabel() {
		return xTxtLabel;
	}

	public boolean isDisplayLeftYAxis() {
		return displayLeftYAxis;
	}

	public boolean isDisplayRightYAxis() {
		return displayRightYAxis;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// The axis board gets the new size before it is laid out, so its next draw uses that size.
		this.boardWidth=right-left;
		this.boardHeight=bottom-top;
		this.axisBoard.setBoardWidth(this.boardWidth);
		this.axisBoard.setBoardHeight(this.boardHeight);
		View view = this.getChildAt(0);
		// Child 0 is the axis board added by the constructor; it fills the whole area.
		view.layout(0, 0, right - left, bottom - top);
		view.postInvalidate();
		for (int i = 1; i < this.getChildCount(); i++) {
			view = this.getChildAt(i);
			// With the defaults on an 800 by 600 board, a chart spans x 0 to (int)(800 - 35.5) =
			// 764 and y (int)32.5 = 32 to (int)(600 - 47.5) = 552.
			view.layout(0,
					(int)(annotationSize+ axisWidth/2),
					(int)(boardWidth-((rightLabelPadding)*1.1f+ axisWidth/2)),
					(int)(boardHeight - (annotationSize+xLabelTxtSize+ axisWidth/2)));
			view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
			view.postInvalidate();
		}
	}

	public void setAnnotationSize(float annotationSize) {
		this.annotationSize = annotationSize;
		this.axisBoard.setAnnotationSize(annotationSize);
	}

	/**
	 * Also changes the chart inset at the next layout and the offsets given to charts added
	 * afterwards.
	 */
	public void setAxisWidth(float axisWidth) {
		this.axisWidth = axisWidth;
		this.axisBoard.setAxisWidth(axisWidth);
	}

	public void setBoardHeight(float boardHeight) {
		this.boardHeight = boardHeight;
		this.axisBoard.setBoardHeight(boardHeight);
	}

	public void setBoardWidth(float boardWidth) {
		this.boardWidth = boardWidth;
		this.axisBoard.setBoardWidth(boardWidth);
	}

	public void setDisplayLeftYAxis(boolean displayLeftYAxis) {
		this.displayLeftYAxis = displayLeftYAxis;
		this.axisBoard.setDisplayLeftYAxis(displayLeftYAxis);
	}

	public void setDisplayRightYAxis(boolean displayRightYAxis) {
		this.displayRightYAxis = displayRightYAxis;
		this.axisBoard.setDisplayRightYAxis(displayRightYAxis);
	}

	/**
	 * Takes an int, stores it in the float field and forwards it to the axis board.
	 */
	public void setLeftLabelPadding(int leftLabelPadding) {
		this.leftLabelPadding = leftLabelPadding;
		this.axisBoard.setLeftLabelPadding(leftLabelPadding);
	}

	public void setLeftLabelTxtSize(float leftLabelTxtSize) {
		this.leftLabelTxtSize = leftLabelTxtSize;
		this.axisBoard.setLeftLabelTxtSize(leftLabelTxtSize);
	}

	public void setLeftYAnnotation(String leftYAnnotation) {
		this.leftYAnnotation = leftYAnnotation;
		this.axisBoard.setLeftYAnnotation(leftYAnnotation);
	}

	public void setLeftYAxisColor(int leftYAxisColor) {
		this.leftYAxisColor = leftYAxisColor;
		this.axisBoard.setLeftYAxisColor(leftYAxisColor);
	}

	/**
	 * Only the axis board sees the new maximum; charts already added keep the range given in
	 * addChart, and no redraw is requested here.
	 */
	public void setLeftYAxisMax(float leftYAxisMax) {
		this.leftYAxisMax = leftYAxisMax;
		this.axisBoard.setLeftYAxisMax(leftYAxisMax);
	}

	public void setLeftYAxisMin(float leftYAxisMin) {
		this.leftYAxisMin = leftYAxisMin;
		this.axisBoard.setLeftYAxisMin(leftYAxisMin);
	}

	public void setLeftYAxisTopCir(float leftYAxisTopCir) {
		this.leftYAxisTopCir = leftYAxisTopCir;
		this.axisBoard.setLeftYAxisTopCir(leftYAxisTopCir);
	}

	/**
	 * This board keeps the passed list reference and hands the same reference to the axis board.
	 */
	public void setLeftYTextLabel(List leftYTextLabel) {
		this.leftYTextLabel = leftYTextLabel;
		this.axisBoard.setLeftYTextLabel(leftYTextLabel);
	}

	public void setLeftYlabelColor(int leftYlabelColor) {
		this.leftYlabelColor = leftYlabelColor;
		this.axisBoard.setLeftYlabelColor(leftYlabelColor);
	}

	/**
	 * Moves the right edge of every chart at the next layout, scaled by 1.1 as in onLayout.
	 */
	public void setRightLabelPadding(int rightLabelPadding) {
		this.rightLabelPadding = rightLabelPadding;
		this.axisBoard.setRightLabelPadding(rightLabelPadding);
	}

	public void setRightLabelTxtSize(float rightLabelTxtSize) {
		this.rightLabelTxtSize = rightLabelTxtSize;
		this.axisBoard.setRightLabelTxtSize(rightLabelTxtSize);
	}

	public void setRightYAnnotation(String rightYAnnotation) {
		this.rightYAnnotation = rightYAnnotation;
		this.axisBoard.setRightYAnnotation(rightYAnnotation);
	}

	public void setRightYAxisColor(int rightYAxisColor) {
		this.rightYAxisColor = rightYAxisColor;
		this.axisBoard.setRightYAxisColor(rightYAxisColor);
	}

	public void setRightYAxisMax(float rightYAxisMax) {
		this.rightYAxisMax = rightYAxisMax;
		this.axisBoard.setRightYAxisMax(rightYAxisMax);
	}

	public void setRightYAxisMin(float rightYAxisMin) {
		this.rightYAxisMin = rightYAxisMin;
		this.axisBoard.setRightYAxisMin(rightYAxisMin);
	}

	public void setRightYAxisTopCir(float rightYAxisTopCir) {
		this.rightYAxisTopCir = rightYAxisTopCir;
		this.axisBoard.setRightYAxisTopCir(rightYAxisTopCir);
	}

	public void setRightYTextLabel(List rightYTextLabel) {
		this.rightYTextLabel = rightYTextLabel;
		this.axisBoard.setRightYTextLabel(rightYTextLabel);
	}

	public void setRightYlabelColor(int rightYlabelColor) {
		this.rightYlabelColor = rightYlabelColor;
		this.axisBoard.setRightYlabelColor(rightYlabelColor);
	}

	public void setXlabelColor(int xlabelColor) {
		this.xlabelColor = xlabelColor;
		this.axisBoard.setXlabelColor(xlabelColor);
	}

	public void setxAnnotation(String xAnnotation) {
		this.xAnnotation = xAnnotation;
		this.axisBoard.setxAnnotation(xAnnotation);
	}

	public void setxAxisColor(int xAxisColor) {
		this.xAxisColor = xAxisColor;
		this.axisBoard.setxAxisColor(xAxisColor);
	}

	/**
	 * Also moves the chart area's bottom edge at the next layout and the bottom offset of charts
	 * added afterwards.
	 */
	public void setxLabelTxtSize(float xLabelTxtSize) {
		this.xLabelTxtSize = xLabelTxtSize;
		this.axisBoard.setxLabelTxtSize(xLabelTxtSize);
	}

	public void setxMax(int xMax) {
		this.xMax = xMax;
		this.axisBoard.setxMax(xMax);
	}

	/**
	 * xMin and xMax reach charts only through addChart; changing them here updates the axis board
	 * alone.
	 */
	public void setxMin(int xMin) {
		this.xMin = xMin;
		this.axisBoard.setxMin(xMin);
	}

	public void setxTxtLabel(List xTxtLabel) {
		this.xTxtLabel = xTxtLabel;
		this.axisBoard.setxTxtLabel(xTxtLabel);
	}

}
