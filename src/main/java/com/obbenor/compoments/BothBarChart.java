/*
 * Draws a two-sided horizontal bar chart: a vertical divider at the horizontal centre, bars from
 * the first dataset group growing left from it, and bars from the second group growing right. Each
 * bar's length is scaled by its x value and its row by its y value. datasets holds a List of
 * groups, each a List of DataBar arrays, and render reads only groups 0 and 1. A bar's label is
 * drawn only when its side's show flag and its per-index labelVisibility flag are both set. Row
 * spacing comes from barMinPadding; render recomputes it while defaultPadding is true and more
 * than two groups exist.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.obbenor.datalib.DataBar;

import java.util.ArrayList;
import java.util.List;

public class BothBarChart extends BaseChart{
	private boolean leftShowLabels=false;
	private boolean rightShowLabels=false;
	private int leftLabelSize;
	private int rightLabelSize;
	private Paint barPaint;
	private Paint labelPaint,leftLabelPaint,rightLabelPaint;
	/**
	 * Gap between neighbouring rows. Calling setBarMinPadding fixes it and stops render from
	 * recomputing it.
	 */
	private float barMinPadding;
	private List datasets;
	private int labelColor,barRightLabelColor,barLeftLabelColor;
	private boolean defaultPadding;
	/**
	 * Indexed by a bar's position j within its array, and shared by both sides.
	 */
	private boolean[] labelVisibility;
	
	private boolean showZeroY; // 展示Y值为0的坐标
	private Paint zeroYPaint;
	private float lineWidth;
	private int lineColor;
	private Paint linePaint;

	public BothBarChart() {
		barPaint=new Paint();
		barPaint.setAntiAlias(true);
		barPaint.setStyle(Paint.Style.FILL);		
		labelPaint=new Paint();
		leftLabelPaint=new Paint();
		rightLabelPaint=new Paint();
		rightLabelPaint.setAntiAlias(true);
		leftLabelPaint.setAntiAlias(true);
		labelPaint.setAntiAlias(true);	
		barMinPadding=10f;
		datasets=new ArrayList();
		labelColor=Color.rgb(11, 84, 115);
		barRightLabelColor=Color.rgb(11, 84, 115);
		barLeftLabelColor=Color.rgb(11, 84, 115);
		defaultPadding=true;
		showZeroY=false;
		
		zeroYPaint=new Paint();
		zeroYPaint.setAntiAlias(true);
		zeroYPaint.setColor(Color.GRAY);
		
		
		lineWidth = 2;
		lineColor = Color.BLUE;
		linePaint = new Paint();
		linePaint.setColor(lineColor);
	}
	

	public int getBarLeftLabelColor() {
		return barLeftLabelColor;
	}

	public float getBarMinPadding() {
		return barMinPadding;
	}

	public Paint getBarPaint() {
		return barPaint;
	}


	public int getBarRightLabelColor() {
		return barRightLabelColor;
	}


	public List getDatasets() {
		return datasets;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public Paint getLabelPaint() {
		return labelPaint;
	}

	public int getLineColor() {
		return lineColor;
	}

	public float getLineWidth() {
		return lineWidth;
	}


	public Paint getZeroYPaint() {
		return zeroYPaint;
	}



	public boolean isDefaultPadding() {
		return defaultPadding;
	}


	public boolean isShowZeroY() {
		return showZeroY;
	}


	@Override
	public void render(float left, float top, float right, float bottom,
			float ywidth, float yscale, float xwidth, float xscale, Canvas canvas) {
		if (defaultPadding) {
			if (datasets.size()>2) {
				int size=datasets.size();
				// For example, with a width of 600, 3 groups, 4 bars in the first array, xwidth 10
				// and xscale 0, the gap is 600 / (12 + 5) * 0.5, about 17.6.
				barMinPadding=(right-left)/(size*((DataBar[])(((List)(datasets.get(0)))
						.get(0))).length+(xwidth-xscale)/2)*0.5f;
			}		
		}
		
		// The line setters only store values; they reach the paint here, on every render.
		linePaint.setStrokeWidth(lineWidth);
		linePaint.setColor(lineColor);
		
		// Bar thickness per y unit. For example, a height of 400, ywidth 10 and padding 10 give
		// 30.
		float hight=(bottom-top)/ywidth-barMinPadding;
		float m;
		
		// Horizontal centre where both sides meet. For example, left 0 and right 600 give 300.
		float temp = (right - left) / 2 + left;
		canvas.drawLine(temp, top, temp, bottom, linePaint);
		
		// 左侧条形图
		List datas=(List)datasets.get(0);
		for (int i = 0; i < datas.size(); i++) {
			DataBar[] bars=(DataBar[])datas.get(i);
			for (int j = 0; j < bars.length; j++) {
				barPaint.setColor(bars[j].getBarColor());
				// barPaint is shared by all bars, so the effect must be cleared for plain bars, or
				// the previous bar's effect would carry over.
				if (bars[j].getEff()!=null) {
					barPaint.setStyle(Paint.Style.STROKE);
					barPaint.setPathEffect(bars[j].getEff());
				}else {
					barPaint.setStyle(Paint.Style.FILL);
					barPaint.setPathEffect(null);
				}				
				// With a negative xscale, neither bars nor labels are drawn on this side.
				if (xscale>=0) {
					m=(left-temp);
					// Maps x onto the left half. With a centre of 300, left 0 and xwidth 10, x 5
					// gives 0 and x 2.5 gives 150.
					float m1 = temp + m * bars[j].getXvalue() / (xwidth / 2);
							
					// The bar is drawn only when x exceeds xscale; the label below still depends
					// only on its flags.
					if (xscale<bars[j].getXvalue()) {
						
						// The bar spans from 20 px plus half a thickness above the row line to
						// half a thickness below it. For example, y 2, padding 10 and thickness 30
						// give top+45 to top+95.
						canvas.drawRect(m1, 
								(barMinPadding + hight) * bars[j].getYvalue() + top - hight / 2 - 20,
								temp - lineWidth/2,
								(barMinPadding+hight)*bars[j].getYvalue()+top+hight/2,
								barPaint);
					}
					leftLabelPaint.setTextAlign(Paint.Align.LEFT);
					leftLabelPaint.setColor(barLeftLabelColor);
					Paint.FontMetricsInt fm = leftLabelPaint.getFontMetricsInt();
					Rect bounds = new Rect();
					leftLabelPaint.getTextBounds(bars[j].getLabel(), 0, bars[j].getLabel().length(), bounds);
					if (leftShowLabels && labelVisibility[j]) {	
						// The label ends 10 px left of where the bar starts, and its baseline sits
						// half a text height below the bar's upper part.
						canvas.drawText(bars[j].getLabel(),
								m1 - bounds.width() - 10, 
								(barMinPadding + hight) * bars[j].getYvalue()
										+ top - hight / 2 -20 + hight / 2 + (fm.bottom - fm.top) / 2,leftLabelPaint);
					}			
				}
			}
		}
		
		// 右侧
		datas=(List)datasets.get(1);
		for (int i = 0; i < datas.size(); i++) {
			DataBar[] bars=(DataBar[])datas.get(i);
			for (int j = 0; j < bars.length; j++) {
				barPaint.setColor(bars[j].getBarColor());
				if (bars[j].getEff()!=null) {
					barPaint.setStyle(Paint.Style.STROKE);
					barPaint.setPathEffect(bars[j].getEff());
				}else {
					barPaint.setStyle(Paint.Style.FILL);
					barPaint.setPathEffect(null);
				}				
				if (xscale>=0) {
					m=(temp + lineWidth - right);
					float rightX = temp + lineWidth;
					// Mirrors the left side from the right edge of the divider. With centre 300,
					// lineWidth 2, right 600 and xwidth 10, x 5 gives 302 + 298 = 600.
					float m1 = rightX - m * bars[j].getXvalue() / (xwidth / 2);
							
					if (xscale<bars[j].getXvalue()) {
						canvas.drawRect(temp + lineWidth/2, 
								(barMinPadding + hight) * bars[j].getYvalue() + top - hight / 2 - 20,
								m1,(barMinPadding+hight)*bars[j].getYvalue()+top+hight/2,
								barPaint);
					}
					rightLabelPaint.setTextAlign(Paint.Align.LEFT);
					rightLabelPaint.setColor(barRightLabelColor);
					Paint.FontMetricsInt fm = rightLabelPaint.getFontMetricsInt();
					Rect bounds = new Rect();
					rightLabelPaint.getTextBounds(bars[j].getLabel(), 0, bars[j].getLabel().length(), bounds);
					if (rightShowLabels && labelVisibility[j]) {
						// The label starts 10 px past the outer end of the bar.
						canvas.drawText(bars[j].getLabel(),
								m1 + 10,
								(barMinPadding + hight) * bars[j].getYvalue()
										+ top - hight / 2 -20 + hight / 2 + (fm.bottom - fm.top) / 2,rightLabelPaint);
					}	
						
				}
			}
		}
		
		
	}

	

	public void setBarLeftLabelColor(int barLeftLabelColor) {
		this.barLeftLabelColor = barLeftLabelColor;
		// The paint takes the colour at once, and render also sets it again on every call.
		this.leftLabelPaint.setColor(barLeftLabelColor);
	}

	public void setBarMinPadding(float barMinPadding) {
		this.barMinPadding = barMinPadding;
		// Turning defaultPadding off keeps render from overwriting the chosen gap.
		this.defaultPadding=false;
	}

	public void setBarPaint(Paint barPaint) {
		this.barPaint = barPaint;
	}

	public void setBarRightLabelColor(int barRightLabelColor) {
		this.barRightLabelColor = barRightLabelColor;
		this.rightLabelPaint.setColor(barRightLabelColor);
	}

	public void setDatasets(List datasets) {
		// One visibility flag per bar in the first group, or none for null or empty datasets.
		// setShowLabelByIndex needs this to have run, since the array is null before. As in BarChart,
		// every flag starts false, so each label is hidden until setShowLabelByIndex shows it.
		labelVisibility = new boolean[(datasets!=null&&datasets.size()>0)?((DataBar[])(((List)(datasets.get(0)))
				.get(0))).length:0];
		this.datasets = datasets;
	}

	public void setDefaultPadding(boolean defaultPadding) {
		this.defaultPadding = defaultPadding;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
		labelPaint.setColor(labelColor);	
	}

	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}

	public void setLeftLableSize(int leftLabelSize) {
		this.leftLabelSize = leftLabelSize;
		this.leftLabelPaint.setTextSize(leftLabelSize);
	}

	public void setLeftShowLables(boolean leftShowLabels) {
		this.leftShowLabels = leftShowLabels;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}


	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}


	public void setRightLableSize(int rightLabelSize) {
		this.rightLabelSize = rightLabelSize;
		this.rightLabelPaint.setTextSize(rightLabelSize);
	}

	public void setRightShowLables(boolean rightShowLabels) {
		this.rightShowLabels = rightShowLabels;
	}

	public void setShowLabelByIndex(int index, boolean show) {
		// An index outside the flag array is ignored.
		if (index>=0&&index<labelVisibility.length){
			labelVisibility[index] = show;
		}
	}

	public void setShowZeroY(boolean showZeroY) {
		this.showZeroY = showZeroY;
	}


	public void setZeroYPaint(Paint zeroYPaint) {
		this.zeroYPaint = zeroYPaint;
	}
	
}
