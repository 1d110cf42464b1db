/*
 * Draws a radar chart with one evenly spaced point per DataRadar item, in two passes. The first
 * pass builds and strokes an outer polygon at the full radius and an inner polygon whose vertices
 * sit at the radius times each item's rate. The second pass puts a dot and the item's label at
 * each outer vertex. setDataSets stores the list and derives the angle step. onDraw recomputes the
 * size and radius on every pass. The code reads each point from getPosX and getPosY right after
 * the matching calcArcEndPointXY call on the shared MathHelper instance.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.datalib.DataRadar;
import com.obbenor.utils.MathHelper;

import java.util.List;

/**
 * 雷达图
 *
 */
public class RadarBoard extends View {
	/**
	 * Overwritten from the measured size at the start of every onDraw, so values passed to
	 * setBoardWidth and setBoardHeight only last until the next draw.
	 */
	private int boardWidth;
	private int boardHeight;

	/**
	 * Raw list that onDraw casts element by element to DataRadar; an element of any other type
	 * throws ClassCastException during drawing.
	 */
	private List dataSets;

	private Paint labelPaint;
	private Paint outPaint;
	private Paint innerPaint;
	private Paint outPointPaint;

	/**
	 * Recomputed in onDraw as a third of the shorter side, so a value from setRadius is replaced
	 * on the next draw.
	 */
	private int radius;

	private float outPointRadius;

	/**
	 * Degrees between neighbouring items, set by setDataSets; item i is placed at -90 + unitAngle
	 * * i.
	 */
	private float unitAngle;

	public RadarBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		outPaint = new Paint();
		outPaint.setAntiAlias(true);
		outPaint.setColor(Color.BLUE);
		outPaint.setStyle(Paint.Style.STROKE);

		innerPaint = new Paint();
		innerPaint.setAntiAlias(true);
		innerPaint.setStyle(Paint.Style.STROKE);
		innerPaint.setColor(Color.YELLOW);

		labelPaint = new Paint();
		labelPaint.setAntiAlias(true);
		labelPaint.setColor(Color.BLACK);
		labelPaint.setTextSize(25f);

		outPointPaint = new Paint();
		outPointPaint.setAntiAlias(true);
		outPointPaint.setColor(Color.BLACK);

		outPointRadius = 5f;

	}

	public int getBoardHeight() {
		return boardHeight;
	}

	public int getBoardWidth() {
		return boardWidth;
	}

	/**
	 * @return the dataSets
	 */
	public List getDataSets() {
		return dataSets;
	}

	/**
	 * @return the innerPaint
	 */
	public Paint getInnerPaint() {
		return innerPaint;
	}

	/**
	 * @return the labelPaint
	 */
	public Paint getLabelPaint() {
		return labelPaint;
	}

	/**
	 * @return the outPaint
	 */
	public Paint getOutPaint() {
		return outPaint;
	}

	/**
	 * @return the outPointPaint
	 */
	public Paint getOutPointPaint() {
		return outPointPaint;
	}

	/**
	 * @return the outPointRadius
	 */
	public float getOutPointRadius() {
		return outPointRadius;
	}

	/**
	 * @return the radius
	 */
	public int getRadius() {
		return radius;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.boardWidth = this.getMeasuredWidth();
		this.boardHeight = this.getMeasuredHeight();
		// The integer division comes first: a 600 x 900 view gives 600 / 3 = 200, and a 601-wide
		// view also gives 200.
		if (boardHeight < this.boardWidth) {
			radius = boardHeight / 3 * 1;
		} else {
			radius = boardWidth / 3 * 1;
		}
		if (dataSets != null && dataSets.size() > 0) {

			Path outP = new Path();
			Path innerP = new Path();
			// The outer vertex is computed first and the inner vertex after it, reusing x and y,
			// so each pair of getPosX and getPosY reads must stay next to its calcArcEndPointXY
			// call.
			for (int i = 0; i < dataSets.size(); i++) {
				DataRadar rd = (DataRadar) dataSets.get(i);
				MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2,
						boardHeight / 2, radius, -90f + unitAngle * i);
				float x = MathHelper.getInstance().getPosX();
				float y = MathHelper.getInstance().getPosY();

				if (i == 0) {
					outP.moveTo(x, y);
				} else {
					// On the last item the path goes to its vertex and then back to the first
					// vertex at -90 degrees to close the outline. With a single item only moveTo
					// runs, so nothing is stroked.
					if (i == dataSets.size() - 1) {
						outP.lineTo(x, y);
						MathHelper.getInstance().calcArcEndPointXY(
								boardWidth / 2, boardHeight / 2, radius, -90f);
						x = MathHelper.getInstance().getPosX();
						y = MathHelper.getInstance().getPosY();
					}
					outP.lineTo(x, y);
				}
				MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2,
						boardHeight / 2, radius * rd.getRate(), -90f + unitAngle
								* i);
				x = MathHelper.getInstance().getPosX();
				y = MathHelper.getInstance().getPosY();
				if (i == 0) {
					innerP.moveTo(x, y);
				} else if (i == dataSets.size() - 1) {
					innerP.lineTo(x, y);
					// The inner polygon closes on item 0's point, so this uses item 0's rate
					// rather than the current item's.
					MathHelper.getInstance().calcArcEndPointXY(
							boardWidth / 2,
							boardHeight / 2,
							radius
									* ((DataRadar) dataSets.get(0)).getRate(),
							-90f);
					x = MathHelper.getInstance().getPosX();
					y = MathHelper.getInstance().getPosY();
					innerP.lineTo(x, y);
				} else {
					innerP.lineTo(x, y);
				}

			}
			canvas.drawPath(outP, outPaint);
			canvas.drawPath(innerP, innerPaint);

			// Runs after both paths are drawn so the dots and labels sit on top of the polygons.
			for (int i = 0; i < dataSets.size(); i++) {
				DataRadar rd = (DataRadar) dataSets.get(i);
				MathHelper.getInstance().calcArcEndPointXY(boardWidth / 2,
						boardHeight / 2, radius, -90f + unitAngle * i);
				float x = MathHelper.getInstance().getPosX();
				float y = MathHelper.getInstance().getPosY();
				canvas.drawCircle(x, y, outPointRadius, outPointPaint);
				// Angles run from -90 to just below 270. With 5 items (72 degrees) the angles are
				// -90, -18, 54, 126 and 198. Item 0 gets a centered label above its dot, item 1 a
				// left-aligned label to the right, items 2 and 3 centered labels below, and item 4
				// a right-aligned label to the left.
				if ((-90f + unitAngle * i >= -90f && -90f + unitAngle * i <= -45f)
						|| (-90f + unitAngle * i >= 225f && -90f + unitAngle
								* i <= 270f)) {
					// The alignment of labelPaint is changed on every label, so a Paint shared
					// through getLabelPaint or setLabelPaint keeps the last alignment used.
					labelPaint.setTextAlign(Align.CENTER);
					canvas.drawText(rd.getItemLable(), x, y
							- labelPaint.getTextSize() / 2, labelPaint);
				} else if ((-90f + unitAngle * i > -45f && -90f + unitAngle * i <= 45f)) {
					labelPaint.setTextAlign(Align.LEFT);
					canvas.drawText(rd.getItemLable(), x
							+ labelPaint.getTextSize() / 2, y, labelPaint);
				} else if (-90f + unitAngle * i > -45f && -90f + unitAngle * i <= 135f) {
					labelPaint.setTextAlign(Align.CENTER);
					canvas.drawText(rd.getItemLable(), x, y
							+ labelPaint.getTextSize(), labelPaint);
				} else {
					labelPaint.setTextAlign(Align.RIGHT);
					canvas.drawText(rd.getItemLable(), x
							- labelPaint.getTextSize() / 2, y, labelPaint);
				}
			}

		}

	}

	public void setBoardHeight(int boardHeight) {
		this.boardHeight = boardHeight;
	}

	public void setBoardWidth(int boardWidth) {
		this.boardWidth = boardWidth;
	}

	public void setDataSets(List dataSets) {
		// Only the reference is kept, and onDraw reads the list again on each draw.
		this.dataSets = dataSets;
		if (this.dataSets.size() > 0) {
			// Floating-point division, so 5 items give 72 degrees. An empty list keeps the previous
			// unitAngle. A null list throws NullPointerException.
			unitAngle = 360f / this.dataSets.size();
		}
	}

	/**
	 * @param innerPaint
	 *            the innerPaint to set
	 */
	public void setInnerPaint(Paint innerPaint) {
		this.innerPaint = innerPaint;
	}

	/**
	 * @param labelPaint
	 *            the labelPaint to set
	 */
	public void setLabelPaint(Paint labelPaint) {
		this.labelPaint = labelPaint;
	}

	/**
	 * @param outPaint
	 *            the outPaint to set
	 */
	public void setOutPaint(Paint outPaint) {
		this.outPaint = outPaint;
	}

	/**
	 * @param outPointPaint
	 *            the outPointPaint to set
	 */
	public void setOutPointPaint(Paint outPointPaint) {
		this.outPointPaint = outPointPaint;
	}

	/**
	 * @param outPointRadius
	 *            the outPointRadius to set
	 */
	public void setOutPointRadius(float outPointRadius) {
		this.outPointRadius = outPointRadius;
	}

	/**
	 * @param radius
	 *            the radius to set
	 */
	public void setRadius(int radius) {
		this.radius = radius;
	}

}
