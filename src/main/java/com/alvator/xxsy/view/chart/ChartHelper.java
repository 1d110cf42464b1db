/*
 * Sets up obbenor BaseBoard charts and picks display units for axis values. styleBoard sets scaled
 * axis sizes, colors, the x range, annotations and x labels. configureYAxes builds tick labels for
 * the left axis and an optional right axis, pads the axis bounds and can draw a zero line.
 * formatAxisValues picks a unit and divisor for a value range. The methods share no state and
 * write straight into the board they are given. styleBoard hides the right axis, so it has to run
 * before configureYAxes or it hides a right axis that was just turned on.
 */
package com.alvator.xxsy.view.chart;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.obbenor.utils.DivisionGetter;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.AppManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that set up an obbenor BaseBoard's axes and scale axis values into display units.
 */
public final class ChartHelper {

	/**
	 * 设置Y轴
	 */
	public static void configureYAxes(BaseActivity activity, double leftMax, double leftMin, int xMax, BaseBoard board, boolean drawZeroLine, boolean showRightAxis, double rightMax, double rightMin, boolean percent) {
		// The code below takes the first label as the lowest tick value and the last label as the
		// highest. A null or empty result leaves the axis bounds unchanged.
		List<DataTxtLabel> labelDatas = DivisionGetter.getDivision(leftMax, leftMin, "");
		board.setLeftYTextLabel(labelDatas);
		if (labelDatas != null && labelDatas.size() != 0) {
			float max = (float) ((DataTxtLabel) labelDatas.get(labelDatas.size() - 1)).getValue();
			float min = (float) ((DataTxtLabel) labelDatas.get(0)).getValue();
			// The top is padded by a tenth of the label span. For example, labels from 0 to 100
			// give an axis max of 110.
			board.setLeftYAxisMax(max + (max - min) / 10.0F);
			// The bottom is padded the same way only when the lowest label is negative. Labels
			// from -20 to 80 give an axis min of -30, while a lowest label of 0 stays at 0.
			if (min < 0.0F) {
				min -= (max - min) / 10.0F;

				board.setLeftYAxisMin(min);
			} else {
				board.setLeftYAxisMin(min);
			}

		}
		// The check uses the raw leftMin argument, not the label values. It appends an empty-text
		// label at 0 and inserts, at chart index 0, a two-point line from x=0 to xMax at y=0 in
		// the axis color.
		if (drawZeroLine && leftMin < 0.0D) {
			board.getLeftYTextLabel().add(new DataTxtLabel(0.0F, ""));
			List zeroLinePoints = new ArrayList();
			DataPoint startPoint = new DataPoint("", 0.0F, 0.0F, 2);
			DataPoint endPoint = new DataPoint("", (float) xMax, 0.0F, 2);
			zeroLinePoints.add(startPoint);
			zeroLinePoints.add(endPoint);

			LineChart lineChart = new LineChart();
			lineChart.setLineWidth(AppManager.getScale());
			lineChart.setLineColor(activity.getResources().getColor(R.color.axis));
			lineChart.setDataSets(zeroLinePoints);
			board.addChart(lineChart, 0);

		}

		if (showRightAxis) {
			List labels;
			// Right-axis labels get a '%' suffix when percent is set. Unlike the left axis, only
			// the top is padded here and the minimum stays at the lowest label.
			if (percent) {
				labels = DivisionGetter.getDivision(rightMax, rightMin, "%");
			} else {
				labels = DivisionGetter.getDivision(rightMax, rightMin, "");
			}

			board.setDisplayRightYAxis(true);
			board.setRightYTextLabel(labels);

			if (labels != null && labels.size() != 0) {
				float max = (float) ((DataTxtLabel) labels.get(labels.size() - 1)).getValue();
				float min = (float) ((DataTxtLabel) labels.get(0)).getValue();
				board.setRightYAxisMax(max + (max - min) / 10.0F);
				board.setRightYAxisMin(min);
			}

		}

	}

	/**
	 * 设置坐标轴样式
	 */
	public static void styleBoard(BaseActivity activity, BaseBoard board, int xMax, String leftAnnotation, String rightAnnotation, String xAnnotation, List xLabels, int skin) {
		// Every size is multiplied by AppManager.getScale(). With a scale of 2, for example, the
		// axis width is 6, the label padding is 200 and the label text size is 56.
		board.setAxisWidth(AppManager.getScale() * 3.0F);
		board.setDisplayLeftYAxis(true);
		board.setLeftLabelPadding((int) (100.0F * AppManager.getScale()));
		board.setAnnotationSize(50.0F * AppManager.getScale());
		board.setLeftYAxisTopCir(5.0F * AppManager.getScale());
		board.setxMin(0);
		board.setxMax(xMax);
		board.setRightYAxisTopCir(5.0F * AppManager.getScale());
		// configureYAxes turns the right axis back on when showRightAxis is set, so it must be
		// called after this method.
		board.setDisplayRightYAxis(false);
		board.setRightLabelPadding((int) (100.0F * AppManager.getScale()));

		// Skin 1 draws the axes, labels and annotations in white. Any other value uses the axis
		// and dark colors, with data_txt_black_bg set first and then overwritten by dark. Both
		// branches set the right annotation text.
		if (skin == 1) {
			board.setRightYAnnotationColor(activity.getResources().getColor(R.color.white));
			board.setLeftYAxisColor(activity.getResources().getColor(R.color.white));
			board.setRightYAxisColor(activity.getResources().getColor(R.color.white));
			board.setLeftYlabelColor(activity.getResources().getColor(R.color.white));
			board.setRightYlabelColor(activity.getResources().getColor(R.color.white));
			board.setxAxisColor(activity.getResources().getColor(R.color.white));
			board.setXlabelColor(activity.getResources().getColor(R.color.white));
			board.setLeftYAnnotationColor(activity.getResources().getColor(R.color.white));
			board.setRightYAnnotation(rightAnnotation);
			board.setRightYAnnotationColor(activity.getResources().getColor(R.color.white));
		} else {
			board.setRightYAnnotationColor(activity.getResources().getColor(R.color.data_txt_black_bg));
			board.setLeftYAxisColor(activity.getResources().getColor(R.color.axis));
			board.setRightYAxisColor(activity.getResources().getColor(R.color.axis));
			board.setLeftYlabelColor(activity.getResources().getColor(R.color.dark));
			board.setRightYlabelColor(activity.getResources().getColor(R.color.dark));
			board.setxAxisColor(activity.getResources().getColor(R.color.axis));
			board.setXlabelColor(activity.getResources().getColor(R.color.dark));
			board.setLeftYAnnotationColor(activity.getResources().getColor(R.color.dark));
			board.setRightYAnnotation(rightAnnotation);
			board.setRightYAnnotationColor(activity.getResources().getColor(R.color.dark));
		}

		board.setxTxtLabel(xLabels);
		board.setLeftYAnnotation(leftAnnotation);
		board.setxAnnotation(xAnnotation);
		board.setLeftLabelTxtSize(28.0F * AppManager.getScale());
		board.setRightLabelTxtSize(28.0F * AppManager.getScale());
		board.setxLabelTxtSize(28.0F * AppManager.getScale());
	}

	/**
	 * 数值自适应
	 */
	public static String[] formatAxisValues(double max, double min) {
		// The result slots are: [0] the scaled magnitude of the dominant bound, [1] the scaled min
		// with its sign kept, [2] the unit suffix and [3] the divisor as text.
		String[] result1 = new String[4];
		double temp;
		// |min| is used only when it is more than twice |max|. For example, max 3000 and min -8000
		// give 8000, while max 5000 and min -8000 give 5000.
		if (2 * Math.abs(max) < Math.abs(min)) {
			temp = Math.abs(min);
		} else {
			temp = Math.abs(max);
		}
		// All bounds are strict, so exactly 10000, 1000000 or 500000000 fall through to the final
		// branch with divisor 1. For example, a magnitude of 250000 gives "25.0" and the divisor
		// "10000".
		if (Math.abs(temp) > 10000 && Math.abs(temp) < 1000000) {
			result1[2] = "万";
			result1[0] = String.valueOf(temp / 10000);
			result1[1] = String.valueOf(min / 10000);
			result1[3] = String.valueOf(10000);
		} else if (Math.abs(temp) < 500000000 && Math.abs(temp) > 1000000) {
			result1[2] = "百万";
			result1[0] = String.valueOf(temp / 1000000);
			result1[1] = String.valueOf(min / 1000000);
			result1[3] = String.valueOf(1000000);
		} else if (Math.abs(temp) > 500000000) {
			// Values are first counted in units of 100000000. If that count is over 5000 it is
			// divided by 1000 more, and if it is at least 50000 it is divided by 10000 more. For
			// example, 8e11 gives a count of 8000 and the result 8.0. In these two sub-branches
			// the divisor comes from a double, so [3] reads like "1.0E11", not the plain integer
			// text used by the other branches.
			double temp1 = temp / 100000000;
			double temp2 = min / 100000000;
			result1[2] = "亿";
			result1[3] = String.valueOf(100000000);
			if (temp1 > 5000 && temp1 < 50000) {
				result1[2] = "千亿";
				temp1 = temp1 / 1000;
				temp2 = temp2 / 1000;
				result1[3] = String.valueOf(new BigDecimal("100000000")
						.doubleValue() * (double) (1000));

			} else if (temp1 >= 50000) {
				result1[2] = "万亿";
				temp1 = temp1 / 10000;
				temp2 = temp2 / 10000;
				result1[3] = String.valueOf(new BigDecimal("100000000")
						.doubleValue() * (double) (10000));
			}
			result1[0] = String.valueOf(temp1);
			result1[1] = String.valueOf(temp2);

		} else {
			// Magnitudes of 10000 or less get no unit and come back unscaled. For example, max 500
			// and min -20 give "500.0" and "-20.0" with divisor "1".
			result1[2] = "";
			result1[0] = String.valueOf(temp);
			result1[1] = String.valueOf(min);
			result1[3] = String.valueOf(1);
		}
		return result1;
	}
}
