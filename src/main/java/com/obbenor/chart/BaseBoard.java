/*
 * Draws a chart frame with a left Y axis, a right Y axis and an X axis as an Android View, then
 * asks each registered chart to draw itself inside that frame. onDraw takes the measured width,
 * works out the height once, and picks a layout from senceType. Layout 0 is drawn inline; layouts
 * 1 to 3 are drawn by the three drawScene methods. Each layout draws the axis lines and end dots,
 * then the tick labels (each value is mapped linearly to a pixel position), then the three
 * annotations, and last the charts. Every chart gets the shared plotting rectangle and either the
 * left or the right Y range. Charts are kept as HashMaps with "data" and "base" keys; the
 * label-visibility helpers and the touch-to-value helper read this same state.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.BaseChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.compoments.PileBarChart;
import com.obbenor.datalib.DataTxtLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds all axis settings as plain fields that the draw methods read. The setters do not call
 * invalidate, so a change appears only when the view is next drawn.
 */
public class BaseBoard extends View{
	/**
	 * onDraw replaces this with the measured width on every draw, and the X mapping and the render
	 * rectangles use it.
	 */
	private float boardWidth;
	/**
	 * Kept across draws: onDraw computes it from the measured height only while it is zero or
	 * negative.
	 */
	private float boardHeight;
	private String leftYAnnotation="";
	private String rightYAnnotation="";
	private String xAnnotation="";//X轴标注
	/**
	 * Angle in degrees passed to canvas.rotate around each X label's anchor. When it is nonzero, X
	 * labels are right-aligned; in layouts 2 and 3 they are also drawn on one line without
	 * splitting.
	 */
	private float rotateAngle=0;
	/**
	 * Subtracted from the measured height only when onDraw computes boardHeight itself.
	 */
	private float bottompadding=0;
	/**
	 * Width limit in the units splitStrToArray counts: 2 for a char above 0xff and 1 for any other
	 * char. With 20, a label breaks after about 20 Latin letters or 10 wide chars.
	 */
	private int splitLenght=20;//字符串多少个字节后换行
	//0  左边Y轴文字右对齐，绘制在轴线左侧
	//1  左边Y轴文字左对齐，绘制在轴线右侧
	private int leftLableType=0;

	//0  标准样式，X轴在下方
	//1  X轴在下方，X轴标签从右向左排列
	//2  X轴在上方，X轴标签从右向左排列
	//3  X轴在上方
	private int senceType;
	public int getSenceType() {
		return senceType;
	}
	/**
	 * Only 0 to 3 draw anything; any other value leaves onDraw with just the super call, so the
	 * board stays blank.
	 */
	public void setSenceType(int senceType) {
		this.senceType = senceType;
	}

	//轴转角
	public float getRotateAngle() {
		return rotateAngle;
	}
	/**
	 * Stays in effect for every later draw until it is set again; it is not reset after labels are
	 * drawn.
	 */
	public void setRotateAngle(float rotateAngle) {
		this.rotateAngle = rotateAngle;
	}

	//轴线元素超过这个长度后 自动换行
	public int getSplitLenght() {
		return splitLenght;
	}
	public void setSplitLenght(int splitLenght) {
		this.splitLenght = splitLenght;
	}

	/**
	 * Stroke width of every axis line. Half of it is taken off the left and right edges of the
	 * rectangle handed to the charts (and off the top and bottom in layouts 0 and 1), so data does
	 * not sit on top of the strokes.
	 */
	private float axisWidth=5;//默认轴线宽度
	private int leftYAxisColor=Color.rgb(59, 190, 242);	//默认蓝色
	private int rightYAxisColor=Color.rgb(59, 190, 242);//默认蓝色
	/**
	 * Also colours both end dots of the X axis, because the same Paint is reused after the Y axes.
	 */
	private int xAxisColor;

	//是否显示Y轴轴线
	private boolean displayLeftYAxis=true;
	public boolean isDisplayLeftYAxis() {
		return displayLeftYAxis;
	}
	public void setDisplayLeftYAxis(boolean displayLeftYAxis) {
		this.displayLeftYAxis = displayLeftYAxis;
	}
	public boolean isDisplayRightYAxis() {
		return displayRightYAxis;
	}
	public void setDisplayRightYAxis(boolean displayRightYAxis) {
		this.displayRightYAxis = displayRightYAxis;
	}

	/**
	 * Also controls whether the right annotation is drawn, not just the axis line and its labels.
	 */
	private boolean displayRightYAxis=true;

	//左Y轴标签右边空白
	private int leftLabelPadding=25;
	//Y轴标签上下空白 顶部空出一定距离 绘制圆形以示区别
	private float annotationSize=30;
	/**
	 * Radius of the dot drawn at the axis end away from the X axis, and of the dot at the left end
	 * of the X axis.
	 */
	private float leftYAxisTopCir=5;

	//右Y轴标签宽度
	private int rightLabelPadding=30;
	private float rightYAxisTopCir=5;

	//Y轴最大值
	private float leftYAxisMax=180;
	//Y轴最小值
	private float leftYAxisMin=0;
	//Y轴标签文字大小
	private float leftLabelTxtSize=15;
	//Y轴标签
	private List leftYTextLabel=new ArrayList();
	//Y轴标签颜色
	private int leftYlabelColor;

	private float rightYAxisMax=10;
	private float rightYAxisMin=0;
	private float rightLabelTxtSize=15;
	private List rightYTextLabel=new ArrayList();
	private int rightYlabelColor;

	/**
	 * The two-argument constructor used when the view is inflated from a layout. It sets colours
	 * and ranges, and seeds the left axis with labels at 10 to 40 and the right axis with four
	 * percent labels at 1 to 4, so the board shows ticks before any setter is called.
	 */
	public BaseBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		float y=10;
		DataTxtLabel lab=new DataTxtLabel(y,"10");
		leftYTextLabel.add(lab);
		y=20;
		lab=new DataTxtLabel(y,"20");
		leftYTextLabel.add(lab);
		y=30;
		lab=new DataTxtLabel(y,"30");
		leftYTextLabel.add(lab);
		y=40;
		lab=new DataTxtLabel(y,"40");
		leftYTextLabel.add(lab);
		leftYlabelColor=Color.GRAY;
		rightYAxisMax=10;
		rightYAxisMin=0;
		rightLabelTxtSize=15;		
		// Replaces the list made by the field initializer, so the right axis starts with exactly
		// the four labels added below.
		rightYTextLabel=new ArrayList();
		y=1;
		lab=new DataTxtLabel(y,"10%");
		rightYTextLabel.add(lab);
		y=2;
		lab=new DataTxtLabel(y,"20%");
		rightYTextLabel.add(lab);
		y=3;
		lab=new DataTxtLabel(y,"30%");
		rightYTextLabel.add(lab);
		y=4;
		lab=new DataTxtLabel(y,"40%");
		rightYTextLabel.add(lab);
		rightYlabelColor=Color.GRAY;
		xAxisColor=Color.rgb(59, 190, 242);	//默认蓝色
		xMin=0;
		xMax=10;
		xlabelColor=Color.rgb(59, 190, 242);//default 
		xLabelTxtSize=15;		
		// Starts empty, so no X ticks appear until setxTxtLabel supplies labels.
		xTxtLabel=new ArrayList();
		leftYAnnotationColor=Color.rgb(59, 190, 242);
		rightYAnnotationColor=Color.rgb(59, 190, 242);

		// Starts empty; addChart fills it, and clear empties it.
		charts=new ArrayList();
		bgColor=Color.WHITE;
	}


	//X轴最大和最小值，该值不一定是实际数据值，但范围需要包含实际数据批的范围
	private int xMin; //x轴左边坐标最小值
	private int xMax;//x轴右边坐标最大值
	private int xlabelColor;
	private float xLabelTxtSize;
	private List xTxtLabel;

	private int leftYAnnotationColor;
	private int rightYAnnotationColor;

	/**
	 * Each element is a HashMap whose "data" is a BaseChart and whose "base" is an Integer; every
	 * draw loop and both label helpers depend on this shape.
	 */
	private List charts;

	private int bgColor;//背景色

	public int getBgColor() {
		return bgColor;
	}


	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}


	public float getBoardWidth() {
		return boardWidth;
	}


	/**
	 * Has no lasting effect, because onDraw overwrites boardWidth with the measured width before
	 * drawing.
	 */
	public void setBoardWidth(float boardWidth) {
		this.boardWidth = boardWidth;
	}


	public float getBoardHeight() {
		return boardHeight;
	}


	/**
	 * A positive value is kept by onDraw in place of the measured height minus bottompadding.
	 */
	public void setBoardHeight(float boardHeight) {
		this.boardHeight = boardHeight;
	}


	public float getAxisWidth() {
		return axisWidth;
	}


	public void setAxisWidth(float axisWidth) {
		this.axisWidth = axisWidth;
	}


	public int getLeftYAxisColor() {
		return leftYAxisColor;
	}


	public void setLeftYAxisColor(int leftYAxisColor) {
		this.leftYAxisColor = leftYAxisColor;
	}


	public int getRightYAxisColor() {
		return rightYAxisColor;
	}


	public void setRightYAxisColor(int rightYAxisColor) {
		this.rightYAxisColor = rightYAxisColor;
	}


	public int getxAxisColor() {
		return xAxisColor;
	}


	public void setxAxisColor(int xAxisColor) {
		this.xAxisColor = xAxisColor;
	}


	public int getLeftLabelPadding() {
		return leftLabelPadding;
	}


	public void setLeftLabelPadding(int leftLabelPadding) {
		this.leftLabelPadding = leftLabelPadding;
	}


	public float getAnnotationSize() {
		return annotationSize;
	}


	public void setAnnotationSize(float annotationSize) {
		this.annotationSize = annotationSize;
	}


	public float getLeftYAxisTopCir() {
		return leftYAxisTopCir;
	}


	public void setLeftYAxisTopCir(float leftYAxisTopCir) {
		this.leftYAxisTopCir = leftYAxisTopCir;
	}


	public int getRightLabelPadding() {
		return rightLabelPadding;
	}


	public void setRightLabelPadding(int rightLabelPadding) {
		this.rightLabelPadding = rightLabelPadding;
	}


	public float getRightYAxisTopCir() {
		return rightYAxisTopCir;
	}


	public void setRightYAxisTopCir(float rightYAxisTopCir) {
		this.rightYAxisTopCir = rightYAxisTopCir;
	}


	/*同时设置左右两端圆点的大小*/
	public void setSECirSize(float leftYAxisTopCir) {
		this.leftYAxisTopCir = leftYAxisTopCir;
		rightYAxisTopCir = leftYAxisTopCir;
	}


	public float getLeftYAxisMax() {
		return leftYAxisMax;
	}


	public void setLeftYAxisMax(float leftYAxisMax) {
		this.leftYAxisMax = leftYAxisMax;
	}


	public float getLeftYAxisMin() {
		return leftYAxisMin;
	}


	public void setLeftYAxisMin(float leftYAxisMin) {
		this.leftYAxisMin = leftYAxisMin;
	}


	public float getLeftLabelTxtSize() {
		return leftLabelTxtSize;
	}


	public void setLeftLabelTxtSize(float leftLabelTxtSize) {
		this.leftLabelTxtSize = leftLabelTxtSize;
	}


	public List getLeftYTextLabel() {
		return leftYTextLabel;
	}


	/**
	 * The list is stored as given, not copied, so later changes to it show on the next draw. Null
	 * turns off the left labels.
	 */
	public void setLeftYTextLabel(List leftYTextLabel) {
		this.leftYTextLabel = leftYTextLabel;
	}


	public int getLeftYlabelColor() {
		return leftYlabelColor;
	}


	public void setLeftYlabelColor(int leftYlabelColor) {
		this.leftYlabelColor = leftYlabelColor;
	}


	public float getRightYAxisMax() {
		return rightYAxisMax;
	}


	public void setRightYAxisMax(float rightYAxisMax) {
		this.rightYAxisMax = rightYAxisMax;
	}


	public float getRightYAxisMin() {
		return rightYAxisMin;
	}


	public void setRightYAxisMin(float rightYAxisMin) {
		this.rightYAxisMin = rightYAxisMin;
	}


	public float getRightLabelTxtSize() {
		return rightLabelTxtSize;
	}


	public void setRightLabelTxtSize(float rightLabelTxtSize) {
		this.rightLabelTxtSize = rightLabelTxtSize;
	}


	public List getRightYTextLabel() {
		return rightYTextLabel;
	}


	public void setRightYTextLabel(List rightYTextLabel) {
		this.rightYTextLabel = rightYTextLabel;
	}


	public int getRightYlabelColor() {
		return rightYlabelColor;
	}


	public void setRightYlabelColor(int rightYlabelColor) {
		this.rightYlabelColor = rightYlabelColor;
	}


	public int getxMin() {
		return xMin;
	}


	public void setxMin(int xMin) {
		this.xMin = xMin;
	}


	public int getxMax() {
		return xMax;
	}


	public void setxMax(int xMax) {
		this.xMax = xMax;
	}


	public int getXlabelColor() {
		return xlabelColor;
	}


	public void setXlabelColor(int xlabelColor) {
		this.xlabelColor = xlabelColor;
	}


	public float getxLabelTxtSize() {
		return xLabelTxtSize;
	}


	public void setxLabelTxtSize(float xLabelTxtSize) {
		this.xLabelTxtSize = xLabelTxtSize;
	}


	public List getxTxtLabel() {
		return xTxtLabel;
	}


	/**
	 * Every layout iterates this list without a null check, so it must not be null when the view
	 * draws.
	 */
	public void setxTxtLabel(List xTxtLabel) {
		this.xTxtLabel = xTxtLabel;
	}

    

	public int getLeftLableType() {
		return leftLableType;
	}


	/**
	 * Valid values are 0 and 1, and only layout 0 reads it. Layouts 1 to 3 always right-align the
	 * left labels, and any other value draws no left labels in layout 0.
	 */
	public void setLeftLableType(int leftLableType) {
		this.leftLableType = leftLableType;
	}


	public String getLeftYAnnotation() {
		return leftYAnnotation;
	}


	public void setLeftYAnnotation(String leftYAnnotation) {
		this.leftYAnnotation = leftYAnnotation;
	}


	public String getRightYAnnotation() {
		return rightYAnnotation;
	}


	public void setRightYAnnotation(String rightYAnnotation) {
		this.rightYAnnotation = rightYAnnotation;
	}


	public String getxAnnotation() {
		return xAnnotation;
	}


	public void setxAnnotation(String xAnnotation) {
		this.xAnnotation = xAnnotation;
	}


	public int getLeftYAnnotationColor() {
		return leftYAnnotationColor;
	}


	public void setLeftYAnnotationColor(int leftYAnnotationColor) {
		this.leftYAnnotationColor = leftYAnnotationColor;
	}



	public int getRightYAnnotationColor() {
		return rightYAnnotationColor;
	}


	public void setRightYAnnotationColor(int rightYAnnotationColor) {
		this.rightYAnnotationColor = rightYAnnotationColor;
	}


	public float getBottompadding() {
		return bottompadding;
	}


	public void setBottompadding(float bottompadding) {
		this.bottompadding = bottompadding;
	}


	public List getCharts() {
		return charts;
	}


	/**
	 * The list must hold maps shaped like those addChart builds; otherwise the casts in the draw
	 * loops fail.
	 */
	public void setCharts(List charts) {
		this.charts = charts;
	}




	/*清空所有图表*/
	public void clear(){
		// Drops every chart entry; the axes and labels stay as they are until the next draw.
		charts.clear();
	}

	/**
	 * 添加图表
	 * @param chart:图表对象
	 * @param base:1表示是按右边比
	 */
	public void addChart(BaseChart chart,int base)
	{
		// base 0 renders against the left Y range and base 1 against the right. Any other value is
		// stored but skipped by every draw loop.
		HashMap map=new HashMap();
		map.put("data", chart);
		map.put("base", base);
		charts.add(map);
	}

	public void addChart(BaseChart chart,int base,int index)
	{
		HashMap map=new HashMap();
		map.put("data", chart);
		map.put("base", base);
		// List.add with an index shifts later charts back, so this chart is drawn before them and
		// lies under them. An index above the current size throws.
		charts.add(index, map);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint=null;
		TextPaint textPaint=null;
		// The measured width is read at every draw, so a change in the view's size is picked up
		// automatically.
		boardWidth=getMeasuredWidth();
		// boardHeight is computed only while it is not positive, so the first height computed (or
		// one set by setBoardHeight) is reused by later draws.
		if(boardHeight<=0){
			boardHeight=getMeasuredHeight()-bottompadding;
		}
		// Cases 1 to 3 draw the full board in their own methods; case 0 is drawn inline here.
		switch (senceType) {
		case 0:
			paint=new Paint();
			paint.setAntiAlias(true); /**是否抗锯齿*/
			paint.setStrokeWidth(axisWidth);

			/**画左边Y轴 轴线*/
			if(displayLeftYAxis){
				paint.setColor(leftYAxisColor);
				// The axis runs from the top margin y = annotationSize down to the X baseline y =
				// boardHeight - annotationSize - xLabelTxtSize, with a dot at its top end.
				canvas.drawLine(leftLabelPadding*1.1f, annotationSize,
						leftLabelPadding*1.1f, boardHeight
						-annotationSize-xLabelTxtSize, paint);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(leftLabelPadding*1.1f, annotationSize, 
						leftYAxisTopCir, paint);

				/**左边Y轴显示文字标签*/
				textPaint=new TextPaint();
				textPaint.setTextSize(leftLabelTxtSize);
				textPaint.setAntiAlias(true);
				textPaint.setColor(leftYlabelColor);
				if(leftYTextLabel!=null){
					for(Iterator it=leftYTextLabel.iterator();it.hasNext();){
						DataTxtLabel label=(DataTxtLabel) it.next();
						if(label!=null&&label.getValue()>=leftYAxisMin&&label.getValue()<leftYAxisMax){
							// Maps a value so that min lands on the X baseline and max on the top.
							// With a height of 400, annotationSize 30, xLabelTxtSize 15 and a
							// range of 0 to 180: 0 gives 355, 180 gives 30, and 90 gives 192.5.
							// Equal min and max would divide by zero.
							float dy=(label.getValue()-leftYAxisMin)*
									(2*annotationSize-boardHeight+xLabelTxtSize)/
									(leftYAxisMax-leftYAxisMin)
									+(boardHeight-annotationSize-xLabelTxtSize);
							
							switch(leftLableType)
							{
							case 0:
								/*右对齐，绘制在轴线左侧*/
								textPaint.setTextAlign(Paint.Align.RIGHT);
								// A null label text is drawn as an empty string, so a label entry
								// without text still takes its place but shows nothing.
								canvas.drawText(label.getLabel()==null?"":label.getLabel(), 
										leftLabelPadding, dy , textPaint);
								break;
							case 1:
								
								/*左对齐，绘制在轴线右侧*/
								textPaint.setTextAlign(Paint.Align.LEFT);
								canvas.drawText(label.getLabel()==null?"":label.getLabel(), 
										1.3f*leftLabelPadding, dy , textPaint);
								break;
							}
						}
					}
				}
			}
			/*右边Y轴*/
			if(displayRightYAxis){
				paint.setColor(rightYAxisColor);
				// Only the TextPaint below affects the label size; this call changes the shared
				// Paint, which is used for the lines and dots that follow.
				paint.setTextSize(rightLabelTxtSize);
				canvas.drawLine(boardWidth-rightLabelPadding*1.1f, annotationSize,
						boardWidth-rightLabelPadding*1.1f, boardHeight
						-annotationSize-xLabelTxtSize, paint);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(boardWidth-rightLabelPadding*1.1f, annotationSize, 
						rightYAxisTopCir, paint);

				/**右边Y轴显示文字标签*/
				textPaint=new TextPaint();
				textPaint.setTextSize(rightLabelTxtSize);
				textPaint.setAntiAlias(true);
				textPaint.setColor(rightYlabelColor);
				textPaint.setTextAlign(Paint.Align.LEFT);
				if(rightYTextLabel!=null){
					for(Iterator it=rightYTextLabel.iterator();it.hasNext();){
						DataTxtLabel label=(DataTxtLabel) it.next();
						if(label!=null&&label.getValue()>=rightYAxisMin&&label.getValue()<rightYAxisMax){
							// Same mapping as the left axis but with the right range. For example,
							// with a range of 0 to 10 and the same sizes as above, a value of 4
							// gives y = 355 - 130 = 225.
							float dy=(label.getValue()-rightYAxisMin)*
									(2*annotationSize-boardHeight+xLabelTxtSize)/
									(rightYAxisMax-rightYAxisMin)
									+(boardHeight-annotationSize-xLabelTxtSize);
							canvas.drawText(label.getLabel()==null?"":label.getLabel(), 
									boardWidth-0.9f*rightLabelPadding, dy , textPaint);
						}
					}
				}
			}

			/**画下面X轴轴线*/
			paint.setColor(xAxisColor);
			paint.setTextSize(xLabelTxtSize);
			canvas.drawLine(leftLabelPadding*1.1f, boardHeight
					-annotationSize-xLabelTxtSize,boardWidth-rightLabelPadding*1.1f, 
					boardHeight-annotationSize-xLabelTxtSize,paint);
			canvas.drawCircle(boardWidth-rightLabelPadding*1.1f,boardHeight
					-annotationSize-xLabelTxtSize,rightYAxisTopCir, paint);
			canvas.drawCircle(leftLabelPadding*1.1f, boardHeight
					-annotationSize-xLabelTxtSize, leftYAxisTopCir, paint);

			/**X轴显示文字标签*/
			textPaint=new TextPaint();
			textPaint.setTextSize(xLabelTxtSize);
			textPaint.setAntiAlias(true);
			textPaint.setColor(xlabelColor);
			textPaint.setTextAlign(Paint.Align.CENTER);
			// fm.bottom - fm.top is the line height. It is used to stack the wrapped X label lines
			// and to place the annotations half a line away from the axes.
			Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
			for(Iterator it=xTxtLabel.iterator();it.hasNext();){
				DataTxtLabel label=(DataTxtLabel) it.next();
				// X labels are drawn for values in [xMin, xMax], both ends included.
				if(label!=null&&label.getValue()>=xMin&&label.getValue()<=xMax){
					// Maps a value across the span between the two axis lines. With a width of
					// 500, left padding 25 and right padding 30, the span is 27.5 to 467, so a
					// value of 5 in the range 0 to 10 lands at 27.5 + 5 × 43.95 = 247.25.
					float dx=(label.getValue()-xMin)*
							(boardWidth-rightLabelPadding*1.1f-leftLabelPadding*1.1F)/
							(xMax-xMin)+leftLabelPadding*1.1f;
					// When rotated, right alignment makes the text end at the anchor point, so the
					// label swings away from the axis instead of crossing it.
					if(rotateAngle!=0){
						textPaint.setTextAlign(Paint.Align.RIGHT);
					}else{
						textPaint.setTextAlign(Paint.Align.CENTER);
					}
					// Rotates the canvas around the first line's anchor. The matching negative
					// rotate below must follow the drawing, or every later draw, including the
					// charts, would be tilted.
					canvas.rotate(rotateAngle, dx, boardHeight-xLabelTxtSize-
							annotationSize+(fm.bottom-fm.top));
					String label_str = label.getLabel()==null?"":label.getLabel();
					String[] s = splitStrToArray(label_str,splitLenght);
					for (int i = 0; i < s.length; i++) {
						// Line i is drawn i line heights below the first, so a wrapped label grows
						// downward, away from the axis.
						canvas.drawText(s[i], dx, boardHeight-xLabelTxtSize-
								annotationSize+(fm.bottom-fm.top)+(fm.bottom-fm.top)*i , textPaint);
					}
					canvas.rotate(-rotateAngle, dx, boardHeight-xLabelTxtSize-
							annotationSize+(fm.bottom-fm.top));
				}
			}


			/**标注左边Y轴*/
			if(displayLeftYAxis){
				textPaint.setColor(leftYAnnotationColor);
				textPaint.setTextAlign(Paint.Align.CENTER);
				// Centred over the axis line, half a line height above the top dot.
				canvas.drawText(leftYAnnotation==null?"":leftYAnnotation,
						leftLabelPadding*1.1f
						, annotationSize-(fm.bottom-fm.top)/2, textPaint);
			}
			/**标注右边Y轴*/
			if(displayRightYAxis){
				textPaint.setColor(rightYAnnotationColor);
				textPaint.setTextAlign(Paint.Align.CENTER);
				canvas.drawText(rightYAnnotation==null?"":rightYAnnotation,
						boardWidth-rightLabelPadding*1.1f
						, annotationSize-(fm.bottom-fm.top)/2, textPaint);
			}
			/**标注X轴*/
			textPaint.setColor(xlabelColor);
			textPaint.setTextAlign(Paint.Align.RIGHT);
			// Right-aligned at the board's right edge, 5 px above its bottom, so it sits below the
			// X tick labels.
			canvas.drawText(xAnnotation==null?"":xAnnotation,
					boardWidth,
					boardHeight-5, textPaint);

			//遍历绘制所有数据
			for(Iterator<HashMap> it=charts.iterator();it.hasNext();){
				HashMap m=it.next();
				// The (Integer) unboxing throws if an entry has no "base" key. The rectangle
				// passed is the axis box inset by half the stroke width, followed by the chosen Y
				// max and min and the X max and min.
				if((Integer)m.get("base")==0){//按左边比例画
					((BaseChart)m.get("data")).render(leftLabelPadding*1.1f+axisWidth/2,
							annotationSize+axisWidth/2,
							boardWidth-rightLabelPadding*1.1f-axisWidth/2,
							boardHeight-annotationSize-xLabelTxtSize-axisWidth/2,
							leftYAxisMax, leftYAxisMin,xMax,xMin, canvas);
				}else if((Integer)m.get("base")==1){//按右边比例画
					((BaseChart)m.get("data")).render(leftLabelPadding*1.1f+axisWidth/2,
							annotationSize+axisWidth/2,
							boardWidth-rightLabelPadding*1.1f-axisWidth/2,
							boardHeight-annotationSize-xLabelTxtSize-axisWidth/2,
							rightYAxisMax, rightYAxisMin,xMax,xMin, canvas);
				}
			}

			break;
		case 1:
			drawSceneOne(canvas);
			break;
		case 2:
			drawSceneTwo(canvas);
			break;
		case 3:
			drawSceneThree(canvas);
			break;
		}
	}



	/**
	 * Same as layout 0 except that the X label positions are mirrored across the board width, the
	 * X annotation moves to the bottom-left, and the left labels are always right-aligned. The
	 * charts get exactly the same arguments as in layout 0, so only the labels drawn here are
	 * mirrored.
	 */
	private void drawSceneOne(Canvas canvas) {
		Paint paint=null;
		TextPaint textPaint=null;
		paint=new Paint();
		paint.setAntiAlias(true); /**是否抗锯齿*/
		paint.setStrokeWidth(axisWidth);

		/**画左边Y轴 轴线*/
		if(displayLeftYAxis){
			paint.setColor(leftYAxisColor);
			canvas.drawLine(leftLabelPadding*1.1f, annotationSize,
					leftLabelPadding*1.1f, boardHeight
					-annotationSize-xLabelTxtSize, paint);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(leftLabelPadding*1.1f, annotationSize, 
					leftYAxisTopCir, paint);

			/**左边Y轴显示文字标签*/
			textPaint=new TextPaint();
			textPaint.setTextSize(leftLabelTxtSize);
			textPaint.setAntiAlias(true);
			textPaint.setColor(leftYlabelColor);
			textPaint.setTextAlign(Paint.Align.RIGHT);
			if(leftYTextLabel!=null){
				for(Iterator it=leftYTextLabel.iterator();it.hasNext();){
					DataTxtLabel label=(DataTxtLabel) it.next();
					if(label!=null&&label.getValue()>=leftYAxisMin&&label.getValue()<leftYAxisMax){
						float dy=(label.getValue()-leftYAxisMin)*
								(2*annotationSize-boardHeight+xLabelTxtSize)/
								(leftYAxisMax-leftYAxisMin)
								+(boardHeight-annotationSize-xLabelTxtSize);
						canvas.drawText(label.getLabel()==null?"":label.getLabel(), 
								leftLabelPadding, dy , textPaint);
					}
				}
			}
		}
		/*右边Y轴*/
		if(displayRightYAxis){
			paint.setColor(rightYAxisColor);
			paint.setTextSize(rightLabelTxtSize);
			canvas.drawLine(boardWidth-rightLabelPadding*1.1f, annotationSize,
					boardWidth-rightLabelPadding*1.1f, boardHeight
					-annotationSize-xLabelTxtSize, paint);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(boardWidth-rightLabelPadding*1.1f, annotationSize, 
					rightYAxisTopCir, paint);

			/**右边Y轴显示文字标签*/
			textPaint=new TextPaint();
			textPaint.setTextSize(rightLabelTxtSize);
			textPaint.setAntiAlias(true);
			textPaint.setColor(rightYlabelColor);
			textPaint.setTextAlign(Paint.Align.LEFT);
			if(rightYTextLabel!=null){
				for(Iterator it=rightYTextLabel.iterator();it.hasNext();){
					DataTxtLabel label=(DataTxtLabel) it.next();
					if(label!=null&&label.getValue()>=rightYAxisMin&&label.getValue()<rightYAxisMax){
						float dy=(label.getValue()-rightYAxisMin)*
								(2*annotationSize-boardHeight+xLabelTxtSize)/
								(rightYAxisMax-rightYAxisMin)
								+(boardHeight-annotationSize-xLabelTxtSize);
						canvas.drawText(label.getLabel()==null?"":label.getLabel(), 
								boardWidth-0.9f*rightLabelPadding, dy , textPaint);
					}
				}
			}
		}

		/**画下面X轴轴线*/
		paint.setColor(xAxisColor);
		paint.setTextSize(xLabelTxtSize);
		canvas.drawLine(leftLabelPadding*1.1f, boardHeight
				-annotationSize-xLabelTxtSize,boardWidth-rightLabelPadding*1.1f, 
				boardHeight-annotationSize-xLabelTxtSize,paint);
		canvas.drawCircle(boardWidth-rightLabelPadding*1.1f,boardHeight
				-annotationSize-xLabelTxtSize,rightYAxisTopCir, paint);
		canvas.drawCircle(leftLabelPadding*1.1f, boardHeight
				-annotationSize-xLabelTxtSize, leftYAxisTopCir, paint);

		/**X轴显示文字标签*/
		textPaint=new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(xLabelTxtSize);
		textPaint.setColor(xlabelColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetricsInt fm = textPaint.getFontMetricsInt(); 
		for(Iterator it=xTxtLabel.iterator();it.hasNext();){
			DataTxtLabel label=(DataTxtLabel) it.next();
			if(label!=null&&label.getValue()>=xMin&&label.getValue()<=xMax){
				float dx=(label.getValue()-xMin)*
						(boardWidth-rightLabelPadding*1.1f-leftLabelPadding*1.1F)/
						(xMax-xMin)+leftLabelPadding*1.1f;
				// Mirrors across the full board width rather than the axis span. With the layout 0
				// numbers, a value of 0 maps to 27.5 and then to 472.5, and a value of 5 maps to
				// 247.25 and then to 252.75.
				dx = boardWidth - dx;
				if(rotateAngle!=0){
					textPaint.setTextAlign(Paint.Align.RIGHT);
				}else{
					textPaint.setTextAlign(Paint.Align.CENTER);
				}
				canvas.rotate(rotateAngle, dx, boardHeight-xLabelTxtSize-
						annotationSize+(fm.bottom-fm.top));
				String label_str = label.getLabel()==null?"":label.getLabel();
				String[] s = splitStrToArray(label_str,splitLenght);
				for(int i=0;i<s.length;i++) {
					canvas.drawText(s[i], dx, boardHeight-xLabelTxtSize-	annotationSize+(fm.bottom-fm.top)+(fm.bottom-fm.top)*i , textPaint);
				}
				canvas.rotate(-rotateAngle, dx, boardHeight-xLabelTxtSize-annotationSize+(fm.bottom-fm.top));
			}
		}

		/**标注左边Y轴*/
		if(displayLeftYAxis){
			textPaint.setColor(leftYAnnotationColor);
			textPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(leftYAnnotation==null?"":leftYAnnotation,
					leftLabelPadding*1.1f
					, annotationSize-(fm.bottom-fm.top)/2, textPaint);
		}
		/**标注右边Y轴*/
		if(displayRightYAxis){
			textPaint.setColor(rightYAnnotationColor);
			textPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(rightYAnnotation==null?"":rightYAnnotation,
					boardWidth-rightLabelPadding*1.1f
					, annotationSize-(fm.bottom-fm.top)/2, textPaint);
		}
		/**标注X轴*/
		textPaint.setColor(xlabelColor);
		textPaint.setTextAlign(Paint.Align.LEFT);
		// Left-aligned at x = 0, 5 px above the bottom: the mirror image of layout 0's
		// bottom-right position.
		canvas.drawText(xAnnotation==null?"":xAnnotation,
				0,
				boardHeight-5, textPaint);

		//遍历绘制所有数据
		for(Iterator<HashMap> it=charts.iterator();it.hasNext();){
			HashMap m=it.next();
			if((Integer)m.get("base")==0){//按左边比例画
				((BaseChart)m.get("data")).render(leftLabelPadding*1.1f+axisWidth/2,
						annotationSize+axisWidth/2,
						boardWidth-rightLabelPadding*1.1f-axisWidth/2,
						boardHeight-annotationSize-xLabelTxtSize-axisWidth/2,
						leftYAxisMax, leftYAxisMin,xMax,xMin, canvas);
			}else if((Integer)m.get("base")==1){//按右边比例画
				((BaseChart)m.get("data")).render(leftLabelPadding*1.1f+axisWidth/2,
						annotationSize+axisWidth/2,
						boardWidth-rightLabelPadding*1.1f-axisWidth/2,
						boardHeight-annotationSize-xLabelTxtSize-axisWidth/2,
						rightYAxisMax, rightYAxisMin,xMax,xMin, canvas);
			}
		}

		
	}

	/**
	 * Flips the frame vertically: the X axis runs along the top at y = annotationSize +
	 * xLabelTxtSize, and the Y axes hang down to boardHeight - annotationSize, with their dots at
	 * the bottom. X labels are mirrored as in layout 1, and the charts get a rectangle with no
	 * vertical stroke inset.
	 */
	private void drawSceneTwo(Canvas canvas) {
		Paint paint=null;
		TextPaint textPaint=null;
		paint=new Paint();
		paint.setAntiAlias(true); /**是否抗锯齿*/
		paint.setStrokeWidth(axisWidth);

		/**画左边Y轴 轴线*/
		if(displayLeftYAxis){
			paint.setColor(leftYAxisColor);
			canvas.drawLine(leftLabelPadding*1.1f, annotationSize+xLabelTxtSize,
					leftLabelPadding*1.1f, boardHeight
					-annotationSize, paint);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(leftLabelPadding*1.1f, boardHeight
					-annotationSize, 
					leftYAxisTopCir, paint);

			/**左边Y轴显示文字标签*/
			textPaint=new TextPaint();
			textPaint.setTextSize(leftLabelTxtSize);
			textPaint.setAntiAlias(true);
			textPaint.setColor(leftYlabelColor);
			textPaint.setTextAlign(Paint.Align.RIGHT);
			if(leftYTextLabel!=null){
				for(Iterator it=leftYTextLabel.iterator();it.hasNext();){
					DataTxtLabel label=(DataTxtLabel) it.next();
					if(label!=null&&label.getValue()>=leftYAxisMin&&label.getValue()<leftYAxisMax){						
						float dy=(label.getValue()-leftYAxisMin)*
								(2*annotationSize-boardHeight+xLabelTxtSize)/
								(leftYAxisMax-leftYAxisMin)
								+(boardHeight-annotationSize-xLabelTxtSize);
						// Flips the layout 0 position. With a height of 400 and a range of 0 to
						// 180, 0 goes from 355 to 45 (the top axis) and 180 goes from 30 to 370
						// (the bottom end), so values grow downward.
						float dyy = boardHeight-dy;
						canvas.drawText(label.getLabel()==null?"":label.getLabel(), 
								leftLabelPadding, dyy , textPaint);
					}
				}
			}
		}
		/*右边Y轴*/
		if(displayRightYAxis){
			paint.setColor(rightYAxisColor);
			paint.setTextSize(rightLabelTxtSize);
			canvas.drawLine(boardWidth-rightLabelPadding*1.1f, annotationSize+xLabelTxtSize,
					boardWidth-rightLabelPadding*1.1f, boardHeight
					-annotationSize, paint);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(boardWidth-rightLabelPadding*1.1f, boardHeight
					-annotationSize, 
					rightYAxisTopCir, paint);

			/**右边Y轴显示文字标签*/
			textPaint=new TextPaint();
			textPaint.setAntiAlias(true);
			textPaint.setTextSize(rightLabelTxtSize);
			textPaint.setColor(rightYlabelColor);
			textPaint.setTextAlign(Paint.Align.LEFT);
			if(rightYTextLabel!=null){
				for(Iterator it=rightYTextLabel.iterator();it.hasNext();){
					DataTxtLabel label=(DataTxtLabel) it.next();
					if(label!=null&&label.getValue()>=rightYAxisMin&&label.getValue()<rightYAxisMax){
						float dy=(label.getValue()-rightYAxisMin)*
								(2*annotationSize-boardHeight+xLabelTxtSize)/
								(rightYAxisMax-rightYAxisMin)
								+(boardHeight-annotationSize-xLabelTxtSize);
						float dyy = boardHeight-dy;
						canvas.drawText(label.getLabel()==null?"":label.getLabel(), 
								boardWidth-0.9f*rightLabelPadding, dyy , textPaint);
					}
				}
			}
		}

		/**画上方X轴轴线*/
		paint.setColor(xAxisColor);
		paint.setTextSize(xLabelTxtSize);
		// Drawn at the top, so the Y lines above start at this same y and the two meet at the
		// corners.
		canvas.drawLine(leftLabelPadding*1.1f, annotationSize+xLabelTxtSize,
				boardWidth-rightLabelPadding*1.1f,annotationSize+xLabelTxtSize,paint);
		canvas.drawCircle(boardWidth-rightLabelPadding*1.1f,annotationSize+xLabelTxtSize,
				rightYAxisTopCir, paint);
		canvas.drawCircle(leftLabelPadding*1.1f, annotationSize+xLabelTxtSize, 
				leftYAxisTopCir, paint);

		/**X轴显示文字标签*/
		textPaint=new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(xLabelTxtSize);
		textPaint.setColor(xlabelColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
		for(Iterator it=xTxtLabel.iterator();it.hasNext();){
			DataTxtLabel label=(DataTxtLabel) it.next();
			if(label!=null&&label.getValue()>=xMin&&label.getValue()<=xMax){
				float dx=(label.getValue()-xMin)*
						(boardWidth-rightLabelPadding*1.1f-leftLabelPadding*1.1F)/
						(xMax-xMin)+leftLabelPadding*1.1f;
				// Mirrored across the board width, as in layout 1, so xMin labels sit near the
				// right side.
				float dxx = boardWidth - dx; 
				if(rotateAngle!=0){
					textPaint.setTextAlign(Paint.Align.RIGHT);
				}else{
					textPaint.setTextAlign(Paint.Align.CENTER);
				}
				// The anchor is half a line height above the top axis line, so the label baselines
				// sit just above it.
				canvas.rotate(rotateAngle, dxx, xLabelTxtSize+annotationSize-(fm.bottom-fm.top)/2);
				if(rotateAngle!=0){
					// A rotated label is drawn as a single line; splitStrToArray is not used in
					// this branch.
					canvas.drawText(label.getLabel()==null?"":label.getLabel(), dxx, xLabelTxtSize+annotationSize-(fm.bottom-fm.top)/2 , textPaint);
				}else{
					String label_str = label.getLabel()==null?"":label.getLabel();
					String[] s = splitStrToArray(label_str,splitLenght);
					for(int i=0;i<s.length;i++) {
						// The pieces stack upward: piece i is raised (s.length - 1 - i) line
						// heights, so the last piece sits next to the axis. With three pieces, the
						// first is two lines above the anchor.
						canvas.drawText(s[i], dxx,xLabelTxtSize+annotationSize-
								(fm.bottom-fm.top)/2-(fm.bottom-fm.top)*(s.length-1-i) , textPaint);
					}
				}
				canvas.rotate(-rotateAngle, dxx, xLabelTxtSize+annotationSize-(fm.bottom-fm.top)/2);
			}
		}

		/**标注左边Y轴*/
		if(displayLeftYAxis){
			textPaint.setColor(leftYAnnotationColor);
			textPaint.setTextAlign(Paint.Align.CENTER);
			// Placed one line height below the bottom end of the axis, inside the bottom margin.
			canvas.drawText(leftYAnnotation==null?"":leftYAnnotation,
					leftLabelPadding*1.1f
					, boardHeight-annotationSize+(fm.bottom-fm.top), textPaint);
		}
		/**标注右边Y轴*/
		if(displayRightYAxis){
			textPaint.setColor(rightYAnnotationColor);
			textPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(rightYAnnotation==null?"":rightYAnnotation,
					boardWidth-rightLabelPadding*1.1f, boardHeight-annotationSize+(fm.bottom-fm.top), textPaint);
		}
		/**标注X轴*/
		textPaint.setColor(xlabelColor);
		textPaint.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(xAnnotation==null?"":xAnnotation,
				0,
				5+(fm.bottom-fm.top)/2, textPaint);

		//遍历绘制所有数据
		for(Iterator<HashMap> it=charts.iterator();it.hasNext();){
			HashMap m=it.next();
			if((Integer)m.get("base")==0){//按左边比例画
				((BaseChart)m.get("data")).render(leftLabelPadding*1.1f+axisWidth/2,
						annotationSize+xLabelTxtSize,
						boardWidth-rightLabelPadding*1.1f-axisWidth/2,
						boardHeight-annotationSize,
						leftYAxisMax, leftYAxisMin,xMax,xMin, canvas);
			}else if((Integer)m.get("base")==1){//按右边比例画
				((BaseChart)m.get("data")).render(leftLabelPadding*1.1f+axisWidth/2,
						annotationSize+xLabelTxtSize,
						boardWidth-rightLabelPadding*1.1f-axisWidth/2,
						boardHeight-annotationSize,
						rightYAxisMax, rightYAxisMin,xMax,xMin, canvas);
			}
		}

	}

	/**
	 * Same frame as layout 2, with the X axis on top and values growing downward, but the X labels
	 * are not mirrored: xMin sits at the left axis. The X annotation is right-aligned above the
	 * right end of the axis.
	 */
	private void drawSceneThree(Canvas canvas) {
		Paint paint=null;
		TextPaint textPaint=null;
		paint=new Paint();
		paint.setAntiAlias(true); /**是否抗锯齿*/
		paint.setStrokeWidth(axisWidth);

		/**画左边Y轴 轴线*/
		if(displayLeftYAxis){
			paint.setColor(leftYAxisColor);
			canvas.drawLine(leftLabelPadding*1.1f, annotationSize+xLabelTxtSize,
					leftLabelPadding*1.1f, boardHeight
					-annotationSize, paint);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(leftLabelPadding*1.1f, boardHeight
					-annotationSize, 
					leftYAxisTopCir, paint);

			/**左边Y轴显示文字标签*/
			textPaint=new TextPaint();
			textPaint.setTextSize(leftLabelTxtSize);
			textPaint.setAntiAlias(true);
			textPaint.setColor(leftYlabelColor);
			textPaint.setTextAlign(Paint.Align.RIGHT);
			if(leftYTextLabel!=null){
				for(Iterator it=leftYTextLabel.iterator();it.hasNext();){
					DataTxtLabel label=(DataTxtLabel) it.next();
					if(label!=null&&label.getValue()>=leftYAxisMin&&label.getValue()<leftYAxisMax){						
						float dy=(label.getValue()-leftYAxisMin)*
								(2*annotationSize-boardHeight+xLabelTxtSize)/
								(leftYAxisMax-leftYAxisMin)
								+(boardHeight-annotationSize-xLabelTxtSize);

						// Same flip as layout 2, so a left value at the min is drawn level with
						// the top X axis.
						float dyy = boardHeight-dy;
						canvas.drawText(label.getLabel()==null?"":label.getLabel(), 
								leftLabelPadding, dyy , textPaint);
					}
				}
			}
		}
		/*右边Y轴*/
		if(displayRightYAxis){
			paint.setColor(rightYAxisColor);
			paint.setTextSize(rightLabelTxtSize);
			canvas.drawLine(boardWidth-rightLabelPadding*1.1f, annotationSize+xLabelTxtSize,
					boardWidth-rightLabelPadding*1.1f, boardHeight
					-annotationSize, paint);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(boardWidth-rightLabelPadding*1.1f, boardHeight
					-annotationSize, 
					rightYAxisTopCir, paint);

			/**右边Y轴显示文字标签*/
			textPaint=new TextPaint();
			textPaint.setAntiAlias(true);
			textPaint.setTextSize(rightLabelTxtSize);
			textPaint.setColor(rightYlabelColor);
			textPaint.setTextAlign(Paint.Align.LEFT);
			if(rightYTextLabel!=null){
				for(Iterator it=rightYTextLabel.iterator();it.hasNext();){
					DataTxtLabel label=(DataTxtLabel) it.next();
					if(label!=null&&label.getValue()>=rightYAxisMin&&label.getValue()<rightYAxisMax){
						float dy=(label.getValue()-rightYAxisMin)*
								(2*annotationSize-boardHeight+xLabelTxtSize)/
								(rightYAxisMax-rightYAxisMin)
								+(boardHeight-annotationSize-xLabelTxtSize);
						float dyy = boardHeight-dy;
						canvas.drawText(label.getLabel()==null?"":label.getLabel(), 
								boardWidth-0.9f*rightLabelPadding, dyy , textPaint);
					}
				}
			}
		}

		/**画上方X轴轴线*/
		paint.setColor(xAxisColor);
		paint.setTextSize(xLabelTxtSize);
		canvas.drawLine(leftLabelPadding*1.1f, annotationSize+xLabelTxtSize,
				boardWidth-rightLabelPadding*1.1f,annotationSize+xLabelTxtSize,paint);
		canvas.drawCircle(boardWidth-rightLabelPadding*1.1f,annotationSize+xLabelTxtSize,
				rightYAxisTopCir, paint);
		canvas.drawCircle(leftLabelPadding*1.1f, annotationSize+xLabelTxtSize, 
				leftYAxisTopCir, paint);

		/**X轴显示文字标签*/
		textPaint=new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(xLabelTxtSize);
		textPaint.setColor(xlabelColor);
		textPaint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
		for(Iterator it=xTxtLabel.iterator();it.hasNext();){
			DataTxtLabel label=(DataTxtLabel) it.next();
			if(label!=null&&label.getValue()>=xMin&&label.getValue()<=xMax){
				float dx=(label.getValue()-xMin)*
						(boardWidth-rightLabelPadding*1.1f-leftLabelPadding*1.1F)/
						(xMax-xMin)+leftLabelPadding*1.1f;
				if(rotateAngle!=0){
					textPaint.setTextAlign(Paint.Align.RIGHT);
				}else{
					textPaint.setTextAlign(Paint.Align.CENTER);
				}
				canvas.rotate(rotateAngle, dx, xLabelTxtSize+annotationSize-(fm.bottom-fm.top)/2);

				if(rotateAngle!=0){						
					canvas.drawText(label.getLabel()==null?"":label.getLabel(), 
							dx, xLabelTxtSize+annotationSize-(fm.bottom-fm.top)/2 , textPaint);
				}else{
					String label_str = label.getLabel()==null?"":label.getLabel();
					String[] s = splitStrToArray(label_str,splitLenght);
					for(int i=0;i<s.length;i++) {
						// Upward stacking as in layout 2, so a label wrapped into two pieces has
						// its first piece one line height above the anchor.
						canvas.drawText(s[i], dx,xLabelTxtSize+annotationSize-(fm.bottom-fm.top)/2-(fm.bottom-fm.top)*(s.length-1-i) , textPaint);
					}
				}


				canvas.rotate(-rotateAngle, dx, xLabelTxtSize+annotationSize-(fm.bottom-fm.top)/2);
			}
		}

		/**标注左边Y轴*/
		if(displayLeftYAxis){
			textPaint.setColor(leftYAnnotationColor);
			textPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(leftYAnnotation==null?"":leftYAnnotation,
					leftLabelPadding*1.1f
					, boardHeight-annotationSize+(fm.bottom-fm.top), textPaint);
		}
		/**标注右边Y轴*/
		if(displayRightYAxis){
			textPaint.setColor(rightYAnnotationColor);
			textPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(rightYAnnotation==null?"":rightYAnnotation,
					boardWidth-rightLabelPadding*1.1f, boardHeight-annotationSize+(fm.bottom-fm.top), textPaint);
		}
		/**标注X轴*/
		textPaint.setColor(xlabelColor);
		textPaint.setTextAlign(Paint.Align.RIGHT);
		// Right-aligned at the right axis line and placed half a line height above the top margin.
		canvas.drawText(xAnnotation==null?"":xAnnotation,
				boardWidth-rightLabelPadding*1.1f,
				annotationSize-(fm.bottom-fm.top)/2, textPaint);

		//遍历绘制所有数据
		for(Iterator<HashMap> it=charts.iterator();it.hasNext();){
			HashMap m=it.next();
			if((Integer)m.get("base")==0){//按左边比例画
				((BaseChart)m.get("data")).render(leftLabelPadding*1.1f+axisWidth/2,
						annotationSize+xLabelTxtSize,
						boardWidth-rightLabelPadding*1.1f-axisWidth/2,
						boardHeight-annotationSize,
						leftYAxisMax, leftYAxisMin,xMax,xMin, canvas);
			}else if((Integer)m.get("base")==1){//按右边比例画
				((BaseChart)m.get("data")).render(leftLabelPadding*1.1f+axisWidth/2,
						annotationSize+xLabelTxtSize,
						boardWidth-rightLabelPadding*1.1f-axisWidth/2,
						boardHeight-annotationSize,
						rightYAxisMax, rightYAxisMin,xMax,xMin, canvas);
			}
		}
	}


	/**
	 * Walks the string, adding 2 to a running width for chars above 0xff and 1 for others. When
	 * the width reaches lenght + 1, it puts a " ^ " break before the current char and restarts the
	 * count at that char's width. Splitting on "^" leaves the break's spaces on the pieces. For
	 * example, with lenght 4, "abcdef" becomes "abcd ^ ef", then ["abcd ", " ef"]. An empty string
	 * returns one empty piece, a '^' already in the text also splits it, and a null string throws.
	 */
	public static String[] splitStrToArray(String str,int lenght){
		StringBuffer buffer = new StringBuffer("");
		char[] chars = str.toCharArray();
		int bytesNum = 0;
		int flag = 0;
		for (int i = 0; i < chars.length; i++) {
			if (chars[i]>0xff) {
				flag = 0;
				bytesNum+=2;
			}else{
				flag = 1;
				bytesNum++;
			}
			if (bytesNum>=1+lenght) {
				buffer.append(" ^ ");
				// The count restarts at the current char's own width, because that char begins the
				// new piece.
				bytesNum = flag==1?1:2;
			}
			buffer.append(chars[i]);
		}
		return buffer.toString().split("\\^");
	}

	/**
	 * 获取指定图表中数值标签的显示状态
	 * index[0] 图表序号
	 * 条形图使用 index[1]
	 * 堆叠条形图使用 index[1] 和 index[2]
	 */
	public boolean getShowTypeByOrder(int... index){
		// An index[0] past the end returns false, as does a chart of any other type; a negative
		// index throws. Bar charts need index[1] and pile bar charts need index[1] and index[2],
		// or the varargs access throws.
		if(index[0]<charts.size())
		{		
			if(
					((HashMap)charts.get(index[0])).get("data")
					instanceof LineChart)
			{
				return ((LineChart)((HashMap)charts.get(index[0]))
						.get("data")).isShowLabel();
			}else if(
					((HashMap)charts.get(index[0])).get("data")
					instanceof BarChart)
			{
				return ((BarChart)((HashMap)charts.get(index[0]))
								.get("data")).getShowLabelTypeIndex(index[1]);
			}else if(
					((HashMap)charts.get(index[0])).get("data")
					instanceof PileBarChart){
				return ((PileBarChart)((HashMap)charts.get(index[0]))
						.get("data")).getShowValues(index[1], index[2]);
			}
		}
		
		return false;
	}
	
	/**
	 * 设置指定图表中数值标签是否显示
	 * @param isShow 是否显示
	 * @param index index[0] 图表序号；条形图使用 index[1]；堆叠条形图使用 index[1] 和 index[2]
	 */
	public void showValueLabelByOrder(boolean isShow, int... index){
		
			// There is no size check here, so index[0] must point at an existing chart or get
			// throws. A chart of any other type is left unchanged. Changes show on the next draw,
			// because nothing calls invalidate.
			if(
					((HashMap)charts.get(index[0])).get("data")
					instanceof LineChart)
			{
				((LineChart)((HashMap)charts.get(index[0]))
						.get("data")).setShowLabel(isShow);
			}else if(
					((HashMap)charts.get(index[0])).get("data")
					instanceof BarChart)
			{
				((BarChart)((HashMap)charts.get(index[0]))
								.get("data")).setShowLabelByIndex(index[1],isShow);
			}else if(
					((HashMap)charts.get(index[0])).get("data")
					instanceof PileBarChart){
				((PileBarChart)((HashMap)charts.get(index[0]))
						.get("data")).setShowValues(index[1], index[2],isShow);
			}
	}
	
	public float getXYdataByTouch(float dx){
		// Inverts the X mapping of the charts' rectangle (axis position plus half the stroke).
		// With a width of 500, paddings of 25 and 30 and a stroke of 5, the plot runs from 30 to
		// 464.5, so a touch at 247.25 gives 217.25 × 10 / 434.5 = 5. The result is not clamped,
		// and it uses the boardWidth from the last draw.
		return (dx-(leftLabelPadding*1.1f+axisWidth/2))*(xMax-xMin)/
				(boardWidth-rightLabelPadding*1.1f-axisWidth/2
						-(leftLabelPadding*1.1f+axisWidth/2))
						+xMin;
	}
	
	
	
}
