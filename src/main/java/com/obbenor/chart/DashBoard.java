/*
 * Draws a semicircular gauge: a background fill, an outer and an inner filled half-disc, a centre
 * dot, tick marks, an optional triangular pointer and text labels. onDraw records the size and
 * arcInset, then render calls renderBoard, which shifts the canvas down before drawing the dial,
 * so every later tick, pointer and label moves with it. Each arc point is computed through the
 * shared MathHelper instance and read back from its getters before the next calculation. Pointer
 * values count steps of 180 / labelQuantity degrees, and disPlayAnimation advances animProgress
 * from a worker thread.
 */
package com.obbenor.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obbenor.utils.MathHelper;

import java.util.ArrayList;
import java.util.List;

public class DashBoard extends View {

	/**
	 * Passed to Canvas.drawArc: 0 is three o'clock and a sweep of -180 turns counterclockwise
	 * through twelve to nine o'clock, giving the upper half.
	 */
	private float startAngle;
	private float sweepAngle;

	private float pointerAngle;

	int animProgress;
	private double currentValue;

	private int bgColor;

	private float centerRadius;

	private int measuredWidth;
	private int measuredHeight;

	private boolean animating;
	/**
	 * Ring width between the outer and inner discs, measuredWidth / 6 in integer division: 80 for
	 * a 480-pixel view.
	 */
	private float arcInset;

	private Paint paint;

	private boolean showPoiner;

	private List labels;

	private int labelQuantity;

	private int labelSize;

	private int panOutSideColor;

	private int panInSideColor;

	private int pointerColor;

	private int centerColor;

	private int divisionColor;

	private float wholeAdjust;

	private float startLabelAdjust;

	private float endLabelAdjust;


	/**
	 * Steps in one animation, so a run lasts about animTarget times the interval, for example 80 ×
	 * 20 ms = 1.6 s.
	 */
	int animTarget = 80;

	private int labelColor;

	public DashBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
	}

	public DashBoard(Context context) {
		super(context);
		initDefaults();
	}

	/**
	 * Shared by both constructors; the seven labels split the 36 steps into six groups of 6, which
	 * makes every sixth tick a major one.
	 */
	private void initDefaults() {
		startAngle = 0;
		sweepAngle = -180;
		panOutSideColor = Color.rgb(59, 190, 242);
		panInSideColor = Color.rgb(19, 163, 224);
		centerRadius = 18;
		labelQuantity = 36;
		labelSize = 20;
		labels = new ArrayList();
		divisionColor = Color.WHITE;
		centerColor = Color.WHITE;
		pointerColor = Color.WHITE;
		labels.add("0");
		labels.add("30");
		labels.add("60");
		labels.add("90");
		labels.add("120");
		labels.add("150");
		labels.add("180");
		wholeAdjust = 0;
		labelColor = Color.WHITE;
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		showPoiner = true;
		bgColor = Color.TRANSPARENT;
	}

	/**
	 * The first and last labels use fixed angles -185 and 5, shifted by the adjust values, and the
	 * others the step formula. The ends are tested first, so two labels never reach the middle
	 * branches; elements are cast to String.
	 */
	private void drawLabels(Canvas canvas) {
		// Integer division first: 36 gives 5, 7 gives 25, and 0 throws ArithmeticException.
		float step = 180 / labelQuantity;
		for (int i = 0; i < labels.size(); i++) {
			paint.setColor(labelColor);
			paint.setTextSize(labelSize);
			if (i == 0) {
				MathHelper.getInstance().calcArcEndPointXY(
						measuredWidth / 2,
						measuredHeight
								- (measuredWidth / 2)
								+ labelSize,
						(measuredWidth - labelSize * 2) / 2 - arcInset / 3,
						-185 - startLabelAdjust);
				float x = MathHelper.getInstance().getPosX();
				float y = MathHelper.getInstance().getPosY();
				canvas.drawText((String) labels.get(0), x, y, paint);
			} else if (i == labels.size() - 1) {
				MathHelper.getInstance().calcArcEndPointXY(
						measuredWidth / 2,
						measuredHeight
								- (measuredWidth / 2)
								+ labelSize,
						(measuredWidth - labelSize * 2) / 2 - (arcInset / 3
								* 2), 5 + endLabelAdjust);
				float x = MathHelper.getInstance().getPosX();
				float y = MathHelper.getInstance().getPosY();
				canvas.drawText((String) labels.get(labels.size() - 1), x, y,
						paint);
			} else if (i < labels.size() / 2) {
				// With the defaults, 36 / (7 - 1) = 6 and step is 5, so label i sits at 180 + 30i
				// degrees; for example "30" is at 210.
				float angle = 180 + i * step
						* (labelQuantity / (labels.size() - 1));
				MathHelper.getInstance().calcArcEndPointXY(
						measuredWidth / 2,
						measuredHeight
								- (measuredWidth / 2)
								+ labelSize,
						(measuredWidth / 2), angle);
				float x = MathHelper.getInstance().getPosX();
				float y = MathHelper.getInstance().getPosY();
				canvas.drawText((String) labels.get(i), x, y, paint);
			} else if (i == labels.size() / 2) {
				float angle = 180 + i * step
						* (labelQuantity / (labels.size() - 1));
				MathHelper.getInstance().calcArcEndPointXY(
						measuredWidth / 2,
						measuredHeight
								- (measuredWidth / 2)
								+ labelSize,
						(measuredWidth / 2) - labelSize / 2, angle);
				float x = MathHelper.getInstance().getPosX();
				float y = MathHelper.getInstance().getPosY();
				canvas.drawText((String) labels.get(i), x, y, paint);
			} else {
				float angle = 180 + i * step
						* (labelQuantity / (labels.size() - 1));
				MathHelper.getInstance().calcArcEndPointXY(
						measuredWidth / 2,
						measuredHeight
								- (measuredWidth / 2)
								+ labelSize,
						(measuredWidth / 2) - labelSize, angle);
				float x = MathHelper.getInstance().getPosX();
				float y = MathHelper.getInstance().getPosY();
				canvas.drawText((String) labels.get(i), x, y, paint);
			}
		}
	}

	/**
	 * Starts a new thread that raises animProgress, asks the given view to redraw with
	 * postInvalidate (usable off the UI thread) and sleeps interval milliseconds, until
	 * animTarget. Afterwards animProgress stays at animTarget, where the easing formula yields
	 * currentValue, so the pointer rests on the value. An interrupt only skips one sleep.
	 */
	public void disPlayAnimation(final View view, final int interval) {
		animating = true;
		animProgress = 0;
		new Thread(new Runnable() {
			public void run() {
				while (animProgress < animTarget) {
					animProgress++;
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

	public int getBgColor() {
		 return bgColor;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public boolean isShowPoiner() {
		return showPoiner;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		measuredWidth = this.getMeasuredWidth();
		measuredHeight = this.getMeasuredHeight();
		arcInset = (measuredWidth / 6);
		render(canvas);
	}

	@Override
	public void postInvalidate() {
		super.postInvalidate();
	}

	public void render(Canvas canvas) {
		renderBoard(canvas);

		float step = 180 / labelQuantity;
		// Ticks run from step 1 to labelQuantity - 1, none at the arc ends. With D = measuredWidth
		// - 2 × labelSize they start at D/2 - D/24 and end at D/2 - D/8 (major) or D/2 - D/12; for
		// D = 440 that is 202, 165 and 184.
		for (int i = 1; i < labelQuantity; i++) {

			float angle = -(step * i);
			MathHelper.getInstance().calcArcEndPointXY(
					measuredWidth / 2,
					measuredHeight
							- (measuredWidth / 2)
							+ labelSize,
					(measuredWidth - labelSize * 2) / 2
							- ((measuredWidth - labelSize * 2) / 24), angle);

			float sX = MathHelper.getInstance().getPosX();
			float sY = MathHelper.getInstance().getPosY();

			// One major tick sits under each label when labelQuantity / (labels.size() - 1)
			// divides evenly, 36 / 6 = 6 by default; major ticks are always white, and a one-label
			// list divides by zero.
			if (i % (labelQuantity / (labels.size() - 1)) == 0) {
				MathHelper.getInstance().calcArcEndPointXY(
						measuredWidth / 2,
						measuredHeight
								- (measuredWidth / 2)
								+ labelSize,
						(measuredWidth - labelSize * 2) / 2
								- ((measuredWidth - labelSize * 2) / 8),
						angle);
				float eX = MathHelper.getInstance().getPosX();
				float eY = MathHelper.getInstance().getPosY();
				paint.setColor(Color.WHITE);
				canvas.drawLine(sX, sY, eX, eY, paint);

			} else {
				MathHelper.getInstance().calcArcEndPointXY(
						measuredWidth / 2,
						measuredHeight
								- (measuredWidth / 2)
								+ labelSize,
						(measuredWidth - labelSize * 2) / 2
								- ((measuredWidth - labelSize * 2) / 12),
						angle);
				float eX = MathHelper.getInstance().getPosX();
				float eY = MathHelper.getInstance().getPosY();
				paint.setColor(divisionColor);
				canvas.drawLine(sX, sY, eX, eY, paint);
			}
		}

		if (showPoiner) {
			if (this.animating) {
				// decelerating motion that reaches currentValue after animTarget steps
				float vec = (float) (currentValue / animTarget * 2);
				// Example: currentValue 18 with animTarget 80 gives vec 0.45; at step 40 the
				// pointer is at 18 - 4.5 = 13.5.
				pointerAngle = animProgress * vec - 0.5f * vec / animTarget
						* animProgress * animProgress;
			} else {
				pointerAngle = (float) currentValue;
			}
			if (pointerAngle > labelQuantity) {
				pointerAngle = labelQuantity;
			}
			// With the defaults a value of 18 gives 180 + 5 × 18 = 270, and 6 gives 210, the angle
			// of the label 30.
			float angle = 180 + (180 / labelQuantity) * pointerAngle;
			angle = -angle;
			// The tip lies at the positive angle on radius D/2 - 2/3 of arcInset; since angle was
			// negated, the base corners fall 90 degrees either side (360 and 180 for a tip at 270)
			// on radius centerRadius / 2.
			MathHelper.getInstance().calcArcEndPointXY(
					measuredWidth / 2,
					measuredHeight
							- (measuredWidth / 2)
							+ labelSize,
					(measuredWidth - labelSize * 2) / 2
							- (arcInset / 3 * 2), -angle);
			float x1 = MathHelper.getInstance().getPosX();
			float y1 = MathHelper.getInstance().getPosY();

			MathHelper.getInstance().calcArcEndPointXY(
					measuredWidth / 2,
					measuredHeight
							- (measuredWidth / 2)
							+ labelSize, centerRadius / 2,
					90 - angle);
			float x2 = MathHelper.getInstance().getPosX();
			float y2 = MathHelper.getInstance().getPosY();

			MathHelper.getInstance().calcArcEndPointXY(
					measuredWidth / 2,
					measuredHeight
							- (measuredWidth / 2)
							+ labelSize, centerRadius / 2,
					-90 - angle);
			float x3 = MathHelper.getInstance().getPosX();
			float y3 = MathHelper.getInstance().getPosY();

			Path p = new Path();
            paint.setColor(pointerColor);
			p.moveTo(x1, y1);
			p.lineTo(x2, y2);
			p.lineTo(x3, y3);
			canvas.drawPath(p, paint);
		}
		drawLabels(canvas);
	}

	public void renderBoard(Canvas canvas) {
		paint.setColor(bgColor);
		canvas.drawRect(0, 0, measuredWidth, measuredHeight, paint);

		// The background is drawn before this shift, so it fills the whole view; the offset
		// reduces to measuredWidth / 2 - labelSize - centerRadius + wholeAdjust, 240 - 20 - 18 =
		// 202 for a 480-pixel view.
		canvas.translate(
				0,
				measuredHeight
						- (measuredHeight
								- (measuredWidth / 2)
								+ labelSize)
						- centerRadius + wholeAdjust);
		paint.setColor(panInSideColor);
		paint.setColor(panOutSideColor);
		// Both rectangles are squares centred where the ticks and pointer are centred, the inner
		// one inset by arcInset; with useCenter true each becomes a filled half-disc, and the
		// inner one painted over the outer leaves a ring.
		canvas.drawArc(new RectF(0 + labelSize, measuredHeight - measuredWidth
				+ labelSize * 2, measuredWidth
				- labelSize, measuredHeight), startAngle,
				sweepAngle, true, paint);
		paint.setColor(panInSideColor);
		canvas.drawArc(new RectF(0 + labelSize + arcInset, measuredHeight
				- measuredWidth + arcInset + labelSize * 2,
				measuredWidth - arcInset
						- labelSize, measuredHeight - arcInset),
				startAngle, sweepAngle, true, paint);
		paint.setColor(centerColor);
		canvas.drawCircle(measuredWidth / 2, measuredHeight
				- (measuredWidth / 2) + labelSize,
				centerRadius, paint);
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	public void setCenterColor(int centerColor) {
		this.centerColor = centerColor;
	}

	public void setCenterRadius(float centerRadius) {
		this.centerRadius = centerRadius;
	}

	public void setCurrentValue(double currentValue) {
		if (currentValue <= labelQuantity) {
			this.currentValue = currentValue;
		} else {
			this.currentValue = labelQuantity;
		}
	}

	public void setDivisionColor(int divisionColor) {
		this.divisionColor = divisionColor;
	}

	public void setEndLabelAdjust(float endLabelAdjust) {
		this.endLabelAdjust = endLabelAdjust;
	}

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
	}

	/**
	 * Must be above zero; for ticks to meet the labels it should be a multiple of labels.size() -
	 * 1.
	 */
	public void setLabelQuantity(int labelQuantity) {
		this.labelQuantity = labelQuantity;
	}

	public void setLabelSize(int labelSize) {
		this.labelSize = labelSize;
	}

	public void setLabels(List labels) {
		this.labels = labels;
	}

	public void setPanInSideColor(int panInSideColor) {
		this.panInSideColor = panInSideColor;
	}

	public void setPanOutSideColor(int panOutSideColor) {
		this.panOutSideColor = panOutSideColor;
	}

	public void setPointerColor(int pointerColor) {
		this.pointerColor = pointerColor;
	}

	public void setShowPoiner(boolean showPoiner) {
		this.showPoiner = showPoiner;
	}

	public void setStartLabelAdjust(float startLabelAdjust) {
		this.startLabelAdjust = startLabelAdjust;
	}

	public void setWholeAdjust(float wholeAdjust) {
		this.wholeAdjust = wholeAdjust;
	}
}
