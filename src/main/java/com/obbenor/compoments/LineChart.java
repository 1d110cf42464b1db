/*
 * Draws a line chart onto a Canvas inside the pixel rectangle that render receives, along with the
 * value range mapped onto it. The layers are drawn in order: optional coloured horizontal bands,
 * an optional grid, an optional gradient fill under the line, line segments joining the in-range
 * DataPoints, point markers chosen by each point's type, and labels. transformPoint turns every
 * value into a pixel. disPlayAnimation advances animationProgress on another thread, and render
 * reads it to clip the drawing to a widening reveal and to hold back labels. binarysearchKey sorts
 * the same dataSets list in place, and render's first- and last-point handling depends on that
 * list's order.
 */
package com.obbenor.compoments;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.View;

import com.obbenor.datalib.ColorLnked;
import com.obbenor.datalib.DataPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 线形图，包括点和点之间的连线
 * 
 * 
 */
public class LineChart extends BaseChart {
	/**
	 * 数据点
	 */
	private List dataSets;
	private Paint linePaint;
	private float lineWidth;
	private int lineColor;
	// 点的大小
	private int pointSize;
	private Paint pointPaint;
	// 在圆圈内部
	private int pointInColor;
	private Paint labelPaint;
	private int labelColor;
	private Paint gridPaint;
	private boolean animating;
	/**
	 * Written by the disPlayAnimation thread and read by render; it counts from 0 up to
	 * animationLength.
	 */
	int animationProgress;
	int animationLength;
	private float animationStep;
	/**
	 * Holds ColorLnked bands, drawn by render only when showColorLnked is true and the list is
	 * non-null and non-empty.
	 */
	private List colorLnkedDatas;

	private int underLineFromColor=Color.BLUE;
	private int underLineToColor=Color.WHITE;
	public int getUnderLineFromColor() {
		return underLineFromColor;
	}

	public void setUnderLineFromColor(int underLineFromColor) {
		this.underLineFromColor = underLineFromColor;
	}

	public int getUnderLineToColor() {
		return underLineToColor;
	}

	public void setUnderLineToColor(int underLineToColor) {
		this.underLineToColor = underLineToColor;
	}

	public List getColorLnkedDatas() {
		return colorLnkedDatas;
	}

	public void setColorLnkedDatas(List colorLnkedDatas) {
		this.colorLnkedDatas = colorLnkedDatas;
	}

	private boolean showColorLnked;

	public boolean isShowColorLnked() {
		return showColorLnked;
	}

	public void setShowColorLnked(boolean showColorLnked) {
		this.showColorLnked = showColorLnked;
	}

	public int getPointColor() {
		return pointColor;
	}

	public void setPointColor(int pointColor) {
		this.pointColor = pointColor;
	}

	/**
	 * Color.WHITE works as a marker meaning "use lineColor"; render overwrites this field with
	 * lineColor the first time it draws a type 0 or 1 point, so a later setLineColor does not
	 * change it.
	 */
	private int pointColor=Color.WHITE;

	private boolean displayGrid;

	public boolean isDisPlayGrid() {
		return displayGrid;
	}

	public void setDisPlayGrid(boolean displayGrid) {
		this.displayGrid = displayGrid;
	}

	/**
	 * Starts with no animation, an 80-step animation length, a 2px blue line, 3px points and a 1px
	 * gray grid; alphaValue keeps its int default of 0.
	 */
	public LineChart() {
		animating = false;
		animationLength = 80;
		animationProgress = 0;
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		lineWidth = 2.0f;
		lineColor = Color.BLUE;
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(lineWidth);
		linePaint.setStyle(Style.FILL);

		pointSize = 3;
		pointPaint = new Paint();
		pointPaint.setAntiAlias(true);

		dataSets = new ArrayList();
		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		
		gridPaint = new Paint();
		gridPaint.setAntiAlias(true);
		gridPaint.setColor(Color.GRAY);
		gridPaint.setStrokeWidth(1.0f);
		
		pointInColor = Color.WHITE;
		labelColor = Color.rgb(85, 92, 92);
	}

	/**
	 * Draws lines every 10px, inset from every edge by 10px plus lineWidth; with startXPixel 0,
	 * endXPixel 100 and lineWidth 2, vertical lines fall at x = 12, 22, … 82, which is eight
	 * lines. The parameter order (x, x, y, y) differs from render's (x, y, x, y).
	 */
	private void drawGrid(Canvas canvas, float startXPixel,
			float endXPixel, float startYPixel, float endYPixel){
		float eachGridPixels=10.0f;
		for (float i = startXPixel+eachGridPixels+lineWidth; i< endXPixel-lineWidth-eachGridPixels; i+=eachGridPixels)
		{
			canvas.drawLine(i, startYPixel+lineWidth, i, endYPixel-lineWidth, gridPaint);
		}
		for (float i = startYPixel+eachGridPixels+lineWidth; i< endYPixel-lineWidth-eachGridPixels; i+=eachGridPixels)
		{
			canvas.drawLine(startXPixel+lineWidth, i, endXPixel-lineWidth, i, gridPaint);
		}
	}

	/**
	 * 将数据表中的点转换成像素位置
	 * 
	 * @param startXPixel
	 *            图表区的起始x像素位置
	 * @param startYPixel
	 *            图表区的起始y像素位置
	 * @param endXPixel
	 *            图表区的结束x像素位置
	 * @param endYPixel
	 *            图表区的结束y像素位置
	 * @param maxYValue
	 *            要描绘的点的最大y值
	 * @param minYValue
	 *            要描绘的点的最小y值
	 * @param maxXValue
	 *            要描绘的点的最大x值
	 * @param minXValue
	 *            要描绘的点的最小x值
	 * @param xValue
	 *            要描绘的点的x值
	 * @param yValue
	 *            要描绘的点的y值
	 */
	private static float[] transformPoint(float startXPixel, float startYPixel,
			float endXPixel, float endYPixel, float maxYValue, float minYValue,
			float maxXValue, float minXValue, float xValue, float yValue) {

		// Maps values linearly onto the rectangle; y is inverted so that minYValue lands on
		// endYPixel (the bottom). For example, with startYPixel 0, endYPixel 100, minY 0, maxY 50
		// and y 10, the result is 100 − 100·10/50 = 80. An equal max and min divides by zero in
		// float, giving Infinity or NaN rather than an exception.
		float[] pixelPos = new float[2];
		pixelPos[0] = startXPixel + (endXPixel - startXPixel)
				* (xValue - minXValue) / (maxXValue - minXValue);

		pixelPos[1] = endYPixel + (startYPixel - endYPixel)
				* (yValue - minYValue) / (maxYValue - minYValue);
		return pixelPos;
	}

	/**
	 * Snaps key to the x value of the nearest data point. A key outside the data's span returns
	 * the first or last x, and an empty list makes the first get throw IndexOutOfBoundsException.
	 */
	public float binarysearchKey(float key) {
		DataPoint.ComparatorUser comparator = new DataPoint.ComparatorUser();
		// Sorting reorders the list that render walks, and the search below relies on it being
		// ordered by x value.
		Collections.sort(dataSets, comparator);
		if (key > ((DataPoint) dataSets.get(dataSets.size() - 1)).getXvalue())
			return ((DataPoint) dataSets.get(dataSets.size() - 1)).getXvalue();
		if (key < ((DataPoint) dataSets.get(0)).getXvalue())
			return ((DataPoint) dataSets.get(0)).getXvalue();
		// The loop narrows start and end until they bracket key. For xs 0, 10, 20, 30 and key 14:
		// it moves start to 1, then end to 2, then stops once the interval is 1.
		int start = 0, end = dataSets.size() - 1, center = (start + end) / 2;
		float cho1, cho2;
		while (true) {
			if (start==end){
				break;
			}
			center = (start + end) / 2;
			int interval=end-start;
			if (key == ((DataPoint) dataSets.get(center)).getXvalue()) {
				return ((DataPoint) dataSets.get(center)).getXvalue();
			} else if (key > ((DataPoint) dataSets.get(center)).getXvalue()) {
				start = center;
			} else {
				end = center;
			}
			// Stopping at an interval of 1 is required, because center then equals start, and
			// moving start to center would never shrink the range.
			if (interval<=1)
				break;
		}
		cho1 = ((DataPoint) dataSets.get(end)).getXvalue();
		cho2 = ((DataPoint) dataSets.get(start)).getXvalue();
		// Picks end only when key is strictly closer to it than half the gap, so ties go to start.
		// With cho2 = 10 and cho1 = 20, key 14 returns 10 and key 16 returns 20.
		if (Math.abs((cho1 - cho2) / 2) > Math.abs(cho1 - key)) {
			return cho1;
		} else {
			return cho2;
		}
	}

	/**
	 * Steps animationProgress up to animationLength on a background thread, redrawing through
	 * postInvalidate after each step. animationProgress is reset to 0 here, so every call plays
	 * the animation again. An interrupt is printed and the loop goes on.
	 */
	public void disPlayAnimation(final View view, final int interval) {
		animating = true;
		animationProgress = 0;
		new Thread(new Runnable() {

			@Override
			public void run() {
				while (animationProgress < animationLength) {
					animationProgress++;
					view.postInvalidate();

					try {
						Thread.sleep(interval);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			}
		}).start();
	}

	/**
	 * Draws in layers, so later layers paint over earlier ones; the save at the start and the
	 * restore at the end undo the animation clip.
	 */
	@Override
	public void render(float startXPixel, float startYPixel, float endXPixel,
			float endYPixel, float maxYValue, float minYValue,
			float maxXValue, float minXValue,Canvas canvas) {
		canvas.save();
		// 描绘颜色连接背景
		if (showColorLnked&&colorLnkedDatas != null && colorLnkedDatas.size() > 0) {
			for (Iterator iterator = colorLnkedDatas.iterator(); iterator
					.hasNext();) {
				ColorLnked colorLnked = (ColorLnked) iterator.next();
				// Only the y result is used, since each band spans the full chart width; the x
				// argument 0 is ignored.
				float[] startPixel = LineChart.transformPoint(startXPixel, startYPixel, endXPixel, endYPixel, maxYValue, minYValue, maxXValue, minXValue, 0, colorLnked
						.getStartY());// 只需要y坐标
				float[] endPixel = LineChart.transformPoint(startXPixel, startYPixel, endXPixel, endYPixel, maxYValue, minYValue, maxXValue, minXValue, 0, colorLnked
						.getEndY());
				Paint p=new Paint();
				p.setAntiAlias(true);
				p.setColor(colorLnked.getColor());
				canvas.drawRect(new RectF(startXPixel, endPixel[1], endXPixel, startPixel[1]), p);
				p=new Paint();
				p.setAntiAlias(true);
				p.setColor(colorLnked.getLabelColor());
				float labelSize=colorLnked.getLabelSize();
				p.setTextSize(labelSize);
				p.setTextAlign(Align.LEFT);
				Paint.FontMetricsInt fontMetricsInt = p
						.getFontMetricsInt();
				// Places the label's baseline at the band's vertical midpoint, moved down by half
				// the font height so the text sits roughly centred in the band.
				canvas.drawText(colorLnked.getLabel(), startXPixel+2, startPixel[1]+(endPixel[1]-startPixel[1])/2+(fontMetricsInt.bottom-fontMetricsInt.top)/2, p);
			}
		}

		if (displayGrid)
			drawGrid(canvas, startXPixel, endXPixel, startYPixel, endYPixel);

		// 动画
		if (animating) {
			animationStep = ((float) (endXPixel - startXPixel))
					/ animationLength * 2;

			// Decelerating reveal: the clip edge advances by step·p − ½(step/L)·p², which reaches
			// the full width exactly at p = L. With L = 80 and a width of 400, step is 10, and at
			// p = 40 the edge is at 400 − 100 = 300, which is 75% of the width.
			float maxX = startXPixel + (animationStep * animationProgress
					- 0.5f * (animationStep / animationLength)
					* animationProgress * animationProgress);
			canvas.clipRect(startXPixel, startYPixel, maxX, endYPixel,
					Region.Op.INTERSECT);

			Paint p = new Paint();
			p.setAntiAlias(true);
			p.setColor(Color.TRANSPARENT);
			canvas.drawRect(new RectF(startXPixel, startYPixel, endXPixel,
					endYPixel), p);
			// clipRect intersects with the current clip, so this does not widen it; the maxX limit
			// still holds.
			canvas.clipRect(startXPixel, startYPixel, endXPixel, endYPixel);
		}
		// lineDatas collects coordinates for drawLines, which takes four floats per segment. path
		// outlines the area under the line for the gradient fill.
		Vector lineDatas = new Vector();
		Path path=new Path();
		List pixels=new ArrayList();
		List drawnPoints=new ArrayList();
		// Points outside either value range are skipped, and the neighbouring drawn points are
		// joined straight across the gap. pixels and drawnPoints grow together, so index i matches
		// between them.
		for (int i = 0; i < dataSets.size(); i++) {
			if (((DataPoint) dataSets.get(i)).getXvalue() >= minXValue
					&& ((DataPoint) dataSets.get(i)).getXvalue() <= maxXValue
					&& ((DataPoint) dataSets.get(i)).getYvalue() >= minYValue
					&& ((DataPoint) dataSets.get(i)).getYvalue() <= maxYValue){
				drawnPoints.add(dataSets.get(i));
				// The first drawn point contributes only a segment start, and the path begins on
				// the bottom edge directly below it.
				if (pixels.isEmpty()){//第一个点
					float[] pixelPos = LineChart.transformPoint(startXPixel,
							startYPixel, endXPixel, endYPixel, maxYValue,
							minYValue, maxXValue, minXValue,
							((DataPoint) dataSets.get(i)).getXvalue(),
							((DataPoint) dataSets.get(i)).getYvalue());
					lineDatas.add(pixelPos[0]);
					lineDatas.add(pixelPos[1]);
					path.moveTo(pixelPos[0], endYPixel);
					path.lineTo(pixelPos[0],pixelPos[1]);
					pixels.add(pixelPos);
				}else if (i<dataSets.size()-1&&i>0){
					// A middle point is pushed twice: once to end the previous segment and once to
					// start the next.
					float[] pixelPos = LineChart.transformPoint(startXPixel,
							startYPixel, endXPixel, endYPixel, maxYValue,
							minYValue, maxXValue, minXValue,
							((DataPoint) dataSets.get(i)).getXvalue(),
							((DataPoint) dataSets.get(i)).getYvalue());
					lineDatas.add(pixelPos[0]);
					lineDatas.add(pixelPos[1]);
					lineDatas.add(pixelPos[0]);
					lineDatas.add(pixelPos[1]);
					path.lineTo(pixelPos[0],pixelPos[1]);
					pixels.add(pixelPos);
				}else{
					float[] pixelPos = LineChart.transformPoint(startXPixel,
							startYPixel, endXPixel, endYPixel, maxYValue,
							minYValue, maxXValue, minXValue,
							((DataPoint) dataSets.get(i)).getXvalue(),
							((DataPoint) dataSets.get(i)).getYvalue());
					lineDatas.add(pixelPos[0]);
					lineDatas.add(pixelPos[1]);
					path.lineTo(pixelPos[0],pixelPos[1]);
					path.lineTo(pixelPos[0],endYPixel);
					// startlinePoint takes its x from the current (last) point, so this lineTo
					// stays on the bottom edge beneath it.
					float[] startlinePoint = LineChart.transformPoint(startXPixel,
							startYPixel, endXPixel, endYPixel, maxYValue,
							minYValue, maxXValue, minXValue,
							((DataPoint) dataSets.get(i)).getXvalue(),
							((DataPoint) dataSets.get(0)).getYvalue());
					path.lineTo(startlinePoint[0],endYPixel);
					pixels.add(pixelPos);
				}
			}
		}
		// A last point outside the range never reaches the branch above, so the outline drops to
		// the bottom under the last drawn point here.
		if (!drawnPoints.isEmpty() && drawnPoints.get(drawnPoints.size() - 1) != dataSets.get(dataSets.size() - 1)) {
			path.lineTo(((float[]) pixels.get(pixels.size() - 1))[0], endYPixel);
		}
		linePaint.setStyle(Style.FILL);
		// drawLines draws count/4 segments, so a trailing unpaired point, as when the last data
		// point is out of range, adds no segment.
		float[] drawData = new float[lineDatas.size()];
		for (int i = 0; i < lineDatas.size(); i++) {
			drawData[i] = (Float) lineDatas.get(i);
		}
		if (displayUnderLineShadow){
			Paint mPaint = new Paint();
			mPaint.setAntiAlias(true);
			 // 创建线性渐变
	        LinearGradient lg = new LinearGradient(0,startYPixel,0,endYPixel,
	                new int[] { underLineFromColor, underLineToColor },
	                null, Shader.TileMode.MIRROR);
	        // alphaValue is applied as the paint's alpha over the gradient; at its default of 0
	        // the shadow does not show until setAlphaValue raises it.
	        mPaint.setAlpha(alphaValue);
	        mPaint.setShader(lg);
			// Filling an open contour closes it straight back to the moveTo point, so the shaded
			// region lies between the line and the bottom edge.
			canvas.drawPath(path, mPaint);
		}
		canvas.drawLines(drawData, linePaint);
		for (int i = 0; i < pixels.size(); i++) {
			float[] pixelPos=(float[]) pixels.get(i);
			// Marker types: 0 is a ring in pointColor filled with pointInColor, 1 is a solid dot
			// in pointColor, and 2 and any other value draw no marker.
			switch (((DataPoint) drawnPoints.get(i)).getType()) {
			case 0:
				pointPaint.setStyle(Style.FILL);
				pointPaint.setColor(pointInColor);
				canvas.drawCircle(pixelPos[0], pixelPos[1], pointSize, pointPaint);
				pointPaint.setStyle(Style.STROKE);
				if (pointColor==Color.WHITE)
					pointColor=lineColor;
				pointPaint.setColor(pointColor);
				canvas.drawCircle(pixelPos[0], pixelPos[1], pointSize, pointPaint);
				break;
			case 1:
				pointPaint.setStyle(Style.FILL);
				if (pointColor==Color.WHITE)
					pointColor=lineColor;
				pointPaint.setColor(pointColor);
				canvas.drawCircle(pixelPos[0], pixelPos[1], pointSize, pointPaint);
				break;
			case 2:
				pointPaint.setStyle(Style.STROKE);
				break;
			default:
				break;
			}
			// Labels are held back while the reveal is running; once animationProgress reaches
			// animationLength, they are drawn on every frame.
			if (animating && animationProgress < animationLength){
			}else{
				if (showLabel){
					labelPaint.setColor(labelColor);
					labelPaint.setTextAlign(Align.CENTER);
					Paint.FontMetricsInt fontMetricsInt = labelPaint
							.getFontMetricsInt();
					// Centres the label horizontally on the point and lifts its baseline by half
					// the font height.
					canvas.drawText(((DataPoint) drawnPoints.get(i)).getLabel(), pixelPos[0], pixelPos[1]
							- (fontMetricsInt.bottom - fontMetricsInt.top) / 2,
							labelPaint);
				}
			}
		}
		canvas.restore();

	}

	public List getDataSets() {
		return dataSets;
	}

	/**
	 * The list is kept by reference; render and binarysearchKey read it, and binarysearchKey
	 * reorders it.
	 */
	public void setDataSets(List dataSets) {
		this.dataSets = dataSets;
	}

	public Paint getLinePaint() {
		return linePaint;
	}

	/**
	 * Replacing the paint does not update lineWidth or lineColor, which setLineWidth and
	 * setLineColor push into whichever paint is current.
	 */
	public void setLinePaint(Paint linePaint) {
		this.linePaint = linePaint;
	}

	public float getLineWidth() {
		return lineWidth;
	}
	public int getAlphaValue() {
		return alphaValue;
	}

	public void setAlphaValue(int alphaValue) {
		this.alphaValue = alphaValue;
	}

	
	/**
	 * Alpha from 0 to 255 for the gradient fill under the line; it is used only when
	 * displayUnderLineShadow is true.
	 */
	private int alphaValue;

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
		linePaint.setStrokeWidth(lineWidth);
	}

	public int getLineColor() {
		return lineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
		linePaint.setColor(lineColor);
	}

	public int getPointSize() {
		return pointSize;
	}

	public void setPointSize(int pointSize) {
		this.pointSize = pointSize;
	}

	public Paint getGridPaint() {
		return gridPaint;
	}

	public void setGridPaint(Paint gridPaint) {
		this.gridPaint = gridPaint;
	}

	public int getPointInColor() {
		return pointInColor;
	}

	private boolean showLabel;

	public boolean isShowLabel() {
		return showLabel;
	}

	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}

	public void setPointInColor(int pointInColor) {
		this.pointInColor = pointInColor;
	}

	public Paint getLabelPaint() {
		return labelPaint;
	}

	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}

	private boolean displayUnderLineShadow;

	public boolean isDisplayUnderLineShadow() {
		return displayUnderLineShadow;
	}

	public void setDisplayUnderLineShadow(boolean displayUnderLineShadow) {
		this.displayUnderLineShadow = displayUnderLineShadow;
	}
	
}
