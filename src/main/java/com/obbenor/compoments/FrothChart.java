/*
 * Draws a bubble chart from a List of DataFroth items. Each item becomes a circle centred at its
 * mapped x and y, with a radius between minCirRadius and maxCirRadius in proportion to its value;
 * it can carry a rounded label box with a pointer and its numeric value. render first scans all
 * values for the range, then draws the first visibleCount items. disPlayAnimation starts a thread
 * that raises animationProgress and invalidates the given view, so each render shows one more
 * bubble per ten steps and fades the newest one in.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.obbenor.datalib.DataFroth;

import java.util.ArrayList;
import java.util.List;

public class FrothChart extends BaseChart{
	private float maxCirRadius;
	private float minCirRadius;
	private Paint cirfPaint;
	private List dataSets;
	private float maxValue,minValue;
	private float valueScale;
	private float labelArrow;
	private int labelColor;
	private boolean displayValue,displayLabel;
	
	//动画相关参数
	private boolean animating;//是否使用动画效果
	/**
	 * Written by the animation thread and read by render.
	 */
	int animationProgress;
	int animationSteps;
	private int visibleCount;//可见气泡数量
	
	public FrothChart() {
		super();
		maxCirRadius=5;
		minCirRadius=2;
		cirfPaint=new Paint();
		cirfPaint.setAntiAlias(true);
		dataSets=new ArrayList();
		labelArrow=5;
	}

	/**
	 * 显示动画
	 */
	public void disPlayAnimation(final View view,final int delayMillis){
		animating = true;
		// Ten steps per bubble, plus nine to finish fading the last one in. For example, 3 items
		// give 39 steps, and all three are visible from step 30.
		animationSteps = dataSets.size() * 10 + 9;
		animationProgress = 0;

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (animationProgress < animationSteps){
					animationProgress++;
					view.postInvalidate();
					try {
						Thread.sleep(delayMillis);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
		thread.start();
	}


	public Paint getCirfPaint() {
		return cirfPaint;
	}

	
	public List getDataSets() {
		return dataSets;
	}
	
	public float getLabelArrow() {
		return labelArrow;
	}

	public int getLabelColor() {
		return labelColor;
	}

	
	public float getMaxCirRadius() {
		return maxCirRadius;
	}

	

	public boolean isDisplayLabel() {
		return displayLabel;
	}

	public boolean isDisplayValue() {
		return displayValue;
	}

	@Override
	public void render(float left, float top, float right, float bottom,
			float ywidth, float yscale, float xwidth, float xscale, Canvas canvas) {
		// Both bounds start at 0, so the range always includes zero. For example, values 3 to 8
		// give min 0 and max 8.
		maxValue=0;
		minValue=0;
		//计算最大值与最小值
		for (int i = 0; i < dataSets.size(); i++) {
			DataFroth dataUnit=(DataFroth)dataSets.get(i);
			if (dataUnit.getValue()>maxValue) {
				maxValue=dataUnit.getValue();
			}if (dataUnit.getValue()<minValue) {
				minValue=dataUnit.getValue();
			}
		}
		// For example, radii 2 to 5 over values 0 to 6 give 0.5 px per unit. If all values are
		// equal, the scale is 0 and every bubble gets minCirRadius.
		valueScale=(maxValue>minValue)?(maxCirRadius-minCirRadius)/(maxValue-minValue):0; // 计算半径与实际值的比例


		// Insets the plot area by the largest radius so bubbles stay inside it. t and r bound the
		// x range, and l and b bound the y range.
		float t=left+maxCirRadius;
		float r=right-maxCirRadius;
		float b=bottom-maxCirRadius;
		float l=top+maxCirRadius;

		if (animating){
			// For example, progress 23 shows 2 bubbles, and the second one is still fading in.
			visibleCount = Math.min(animationProgress / 10, dataSets.size());
		}else {
			visibleCount = dataSets.size();
		}

		for (int i = 0; i < visibleCount; i++) {
			DataFroth dataUnit=(DataFroth)dataSets.get(i);
			// x maps xscale to xwidth onto t to r. y is flipped, so yscale lands on b. For
			// example, t 5, r 195, xscale 0, xwidth 10 and x 5 give 100.
			float[] point={(r-t)*(dataUnit.getxValue()-xscale)/(xwidth-xscale)+t,
					(l-b)*(dataUnit.getyValue()-yscale)/(ywidth-yscale)+b}; // 计算实际的中心点坐标
			cirfPaint.setColor(dataUnit.getColor());
			if (animating && i == visibleCount -1){
				// The newest bubble's alpha rises 15 per step, from 25 to 160 at step 9 of its
				// ten.
				cirfPaint.setAlpha(25 + animationProgress % 10 * 15);
			}else {
				cirfPaint.setAlpha(175);
			}
			canvas.drawCircle(point[0], point[1],
					minCirRadius+valueScale*(dataUnit.getValue()-minValue), cirfPaint);
			// Text height from cirfPaint, used to size the label box and place the text.
			Paint.FontMetricsInt fm=cirfPaint.getFontMetricsInt();
			float height=(fm.bottom-fm.top);
			
			// 显示标签背景
			if (displayLabel) {
				// Bubbles with a null or blank label get no label box.
				if (dataUnit.getLabel()!=null&&!dataUnit.getLabel().trim().equals("")) {
					// A small triangle whose tip touches the top of the bubble, pointing down from
					// the box.
					Path arrow=new Path();
					arrow.moveTo(point[0], point[1]-(minCirRadius+valueScale*(dataUnit.getValue()-minValue)));
					arrow.lineTo(point[0]-labelArrow,
							point[1]-(minCirRadius+valueScale*(dataUnit.getValue()-minValue))-labelArrow);
					arrow.lineTo(point[0]+labelArrow,
							point[1]-(minCirRadius+valueScale*(dataUnit.getValue()-minValue))-labelArrow);
					canvas.drawPath(arrow, cirfPaint);
					// The box is length/2 text heights wide on each side, with integer division.
					// For example, a 5-character label gives 2 heights per side.
					canvas.drawRoundRect(new RectF(point[0]-(dataUnit.getLabel().length()/2*height),
							point[1]-(minCirRadius+valueScale*(dataUnit.getValue()-minValue))-labelArrow-1.2f*height,
							point[0]+(dataUnit.getLabel().length()/2*height)
					,point[1]-(minCirRadius+valueScale*(dataUnit.getValue()-minValue))-0.95f*labelArrow),5,5, cirfPaint);
					cirfPaint.setColor(labelColor);
					cirfPaint.setTextAlign(Paint.Align.CENTER);
					//动画
					if (animating && i == visibleCount -1){
						// The label text fades from alpha 30 to 255 in steps of 25.
						cirfPaint.setAlpha(30 + animationProgress % 10 * 25);
					}else {
						cirfPaint.setAlpha(255);
					}
					canvas.drawText(dataUnit.getLabel(),point[0],
							point[1]-(minCirRadius+valueScale*(dataUnit.getValue()-minValue))-labelArrow-0.3f*height,
							cirfPaint);
					
				}				
			}			
			
			// 显示气泡具体值
			if (displayValue) {
				// The value is shown only for bubbles that also have a non-blank label.
				if (dataUnit.getLabel()!=null&&!dataUnit.getLabel().trim().equals("")) {
					cirfPaint.setColor(labelColor);
					cirfPaint.setTextAlign(Paint.Align.CENTER);
					//动画
					if (animating && i == visibleCount - 1){
						cirfPaint.setAlpha(30 + animationProgress % 10 * 25);
					}else {
						cirfPaint.setAlpha(255);
					}
					canvas.drawText(String.valueOf(dataUnit.getValue()), point[0],
						point[1]+0.3f*height,
						cirfPaint);
				}				
			}
		}
		
	}

	public void setCirfPaint(Paint cirfPaint) {
		this.cirfPaint = cirfPaint;
	}
	
	/**
	 * 设置气泡半径参数
	 * @param maxCirRadius 最大圆半径
	 * @param minCirRadius 最小圆半径
	 */
	
	public void setCirRadius(float maxCirRadius,float minCirRadius){
		// maxCirRadius also sets the inset render uses for the plot edges.
		this.maxCirRadius=maxCirRadius;
		this.minCirRadius=minCirRadius;
	}

	public void setDataSets(List dataSets) {
		this.dataSets = dataSets;
	}
	
	public void setDisplayLabel(boolean displayLabel) {
		this.displayLabel = displayLabel;
	}
	
	public void setDisplayValue(boolean displayValue) {
		this.displayValue = displayValue;
	}

	public void setLabelArrow(float labelArrow) {		
		this.labelArrow = labelArrow;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}

	public void setUnitValue(float unitValue) {
		// render recomputes valueScale on each call, so this value holds only until the next
		// render.
		this.valueScale = unitValue;
	}
	
	
	
}
