/*
 * Parses the volume JSON on a worker thread, then draws a bar-and-line chart on the UI thread for
 * an IndexChartPanel. parseData stores axis limits, texts and units on the owner, fills the
 * owner's points and dateLabels, and returns one single-bar array per row. onPostExecute adds two
 * legend items, builds both charts from those results, attaches them to the owner's board and
 * shows it. The two methods share state only through the owner's fields.
 */
package com.alvator.xxsy.view.indexchart;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataBar;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.DecimalUtils;
import com.alvator.xxsy.utils.DensityUtils;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ScreenUtils;
import com.alvator.xxsy.view.chart.ChartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class VolumeDataTask extends AsyncTask {
	
	final IndexChartPanel owner;
	private final BaseActivity activity;

	VolumeDataTask(IndexChartPanel owner, BaseActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	/**
	 * params[0] is the JSON text. Returns null if that text will not parse, and an empty list if
	 * transactionStatus gives no rows. Otherwise it returns one DataBar[1] per row, in input
	 * order.
	 */
	private List parseData(String... params) {
		List rows;
		try {
			JSONObject json = new JSONObject(params[0]);
			// Header errors are logged and skipped. Fields after the failing one keep their
			// previous values, and the rows are still read.
			try {
				this.owner.maxRatio = Double.parseDouble(JsonUtils.getString(json, "volMax"));
				this.owner.mainRatio = Double.parseDouble(JsonUtils.getString(json, "volMain"));
				this.owner.maxVolume = Double.parseDouble(JsonUtils.getString(json, "turnMax"));
				this.owner.mainVolume = Double.parseDouble(JsonUtils.getString(json, "turnMain"));
				this.owner.sourceText = JsonUtils.getString(json, "source");
				this.owner.volumeBarText = JsonUtils.getString(json, "volumnBar");
				this.owner.latestIndexText = JsonUtils.getString(json, "turnoverLine");
				this.owner.leftUnit = JsonUtils.getString(json, "unitLeft");
				this.owner.rightUnit = JsonUtils.getString(json, "unitRight");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Each row becomes a HashMap under the four keys; the loop casts the values it reads
			// to String.
			rows = JsonMapListBuilder.toMapList(new String[]{"volume", "turnover", "stock_amount", "publish_date"},
					new String[]{"volume", "turnover", "stock_amount", "publish_date"},
					JsonUtils.getJsonArray(json, "transactionStatus"));
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		List result = new ArrayList();
		// With no rows, dateLabels, dataCount and points keep their earlier values.
		if (rows != null && rows.size() != 0) {
			this.owner.dateLabels = new ArrayList();
			this.owner.dataCount = rows.size();
			this.owner.points = new ArrayList();
			int index = 0;

			while (true) {
				int size = rows.size();
				if (index >= size) {
					break;
				}

				DataBar[] bars = new DataBar[1];
				HashMap row = (HashMap) rows.get(index);
				// Turnover drives the line and volume drives the bars. A missing or non-numeric
				// value throws, and doInBackground turns that into a null result.
				double turnover = Double.parseDouble((String) row.get("turnover"));
				// Unlike IndexDataTask, every point and bar here carries a formatted label, every
				// point uses flag 1, and x starts at 1, so row 0 sits at x = 1.
				DataPoint point = new DataPoint(DecimalUtils.formatDoubleOneDecimal(turnover), index + 1, (float) turnover , 1);
				this.owner.points.add(point);
				double volume = Double.parseDouble((String) row.get("volume"));
				DataBar bar = new DataBar(index + 1, (float) volume , this.activity.getResources().getColor(R.color.orange0),
						DecimalUtils.formatDoubleOneDecimal(volume));
				bars[0] = bar;
				// label every other date so that the last entry always gets one
				if (rows.size() % 2 == 0) {
					// Example: with 5 rows (odd), labels go to indexes 0, 2 and 4. With 4 rows
					// (even), they go to indexes 1 and 3. Label x is index + 1, the same x as that
					// row's bar.
					int parity = index % 2;
					if (parity != 0) {
						List labels = this.owner.dateLabels;
						DataTxtLabel label = new DataTxtLabel(index + 1,
								((String) row.get("publish_date")).substring(0, 10));
						labels.add(label);
					}
				} else {
					int parity = index % 2;
					if (parity == 0) {
						List labels = this.owner.dateLabels;
						DataTxtLabel label = new DataTxtLabel(index + 1,
								((String) row.get("publish_date")).substring(0, 10));
						labels.add(label);
					}
				}

				result.add(bars);
				++index;
			}
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	protected final Object doInBackground(Object... params) {
		try {
			return this.parseData((String[]) params);
		} catch (RuntimeException e) {
			e.printStackTrace();
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	protected final void onPostExecute(Object result) {
		// A null result means the JSON or a row failed to parse; nothing is drawn and the board
		// keeps its current visibility.
		List bars = (List) result;
		super.onPostExecute(bars);
		if (bars != null) {
			IndexChartPanel panel = this.owner;
			BaseActivity activity = this.activity;
			// Passes 0 and 1 build the bar and line legend items; the pass with index 2 styles and
			// fills the board, then returns.
			byte index = 0;

			while (true) {

				if (index >= 2) {
					// dataCount + 1, the units and dateLabels all come from parseData; themeMode
					// is read from the owner.
					ChartHelper.styleBoard(activity, this.owner.board, this.owner.dataCount + 1, this.owner.leftUnit,
							this.owner.rightUnit, "", this.owner.dateLabels, this.owner.themeMode);
					this.owner.barChart = new BarChart();
					this.owner.barChart.setDatasets(bars);
					this.owner.barChart.getLabelPaint().setTextSize(30.0F * ScreenUtils.getScale());
					// Bar padding here is a fixed 10 dp through DensityUtils, while the other
					// sizes scale with ScreenUtils.getScale().
					this.owner.barChart.setBarMinPadding(DensityUtils.dpToPx(activity, 10.0F));
					this.owner.barChart.setShowLabelByIndex(0, true);
					this.owner.barChart.getZeroYPaint().setStrokeWidth(5.0F * ScreenUtils.getScale());
					this.owner.lineChart = new LineChart();
					this.owner.lineChart.setPointSize((int) (7.0F * ScreenUtils.getScale()));
					this.owner.lineChart.setLineWidth(5.0F * ScreenUtils.getScale());
					this.owner.lineChart.setLineColor(activity.getResources().getColor(R.color.orange1));
					this.owner.lineChart.getLabelPaint().setTextSize(30.0F * ScreenUtils.getScale());
					this.owner.lineChart.setDataSets(this.owner.points);
					this.owner.lineChart.setPointInColor(activity.getResources().getColor(R.color.orange1));
					// The left axis uses the values read from volMax and volMain (held in maxRatio
					// and mainRatio). The right axis uses turnMax and turnMain (held in maxVolume
					// and mainVolume).
					ChartHelper.configureYAxes(activity, this.owner.maxRatio, this.owner.mainRatio, this.owner.dataCount,
							this.owner.board, false, true, this.owner.maxVolume, this.owner.mainVolume, false);
					int theme = this.owner.themeMode;
					// themeMode 1 turns the bar zero line and both charts' labels white. Any other
					// value applies xy_axisc to the bar chart only.
					if (theme == 1) {
						this.owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.white));
						this.owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.white));
						this.owner.barChart.setLabelColor(activity.getResources().getColor(R.color.white));
						this.owner.lineChart.setLabelColor(activity.getResources().getColor(R.color.white));
					} else {
						this.owner.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.xy_axisc));
						this.owner.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.xy_axisc));
					}

					// Unlike IndexDataTask, this sets the x label text size and does not set an x
					// maximum on the board.
					this.owner.board.setxLabelTxtSize(25.0F * ScreenUtils.getScale());
					this.owner.board.setLeftLabelPadding(DensityUtils.dpToPx(activity, 25.0F));
					this.owner.board.setRightLabelPadding(DensityUtils.dpToPx(activity, 25.0F));
					this.owner.board.addChart(this.owner.barChart, 0);
					this.owner.board.addChart(this.owner.lineChart, 1);
					// The board is shown only after both charts are attached.
					this.owner.board.setVisibility(View.VISIBLE);
					this.owner.board.postInvalidate();
					this.owner.sourceView.setText(this.owner.sourceText);
					return;
				}

				View legendItem = LayoutInflater.from(activity).inflate(R.layout.chart_legend_item, null);
				ImageButton toggleButton = (ImageButton) legendItem.findViewById(R.id.legend_strip);
				CircleView dot = (CircleView) legendItem.findViewById(R.id.legend_circle);
				if (index == 0) {
					dot.setColor(activity.getResources().getColor(R.color.orange0));
				} else {
					dot.setColor(activity.getResources().getColor(R.color.orange1));
				}

				TextView legendText = (TextView) legendItem.findViewById(R.id.legend_name);
				toggleButton.setFocusable(true);
				toggleButton.setFocusableInTouchMode(true);
				toggleButton.requestFocus();
				toggleButton.requestFocusFromTouch();
				// The bar item starts lit, matching the bar labels shown above, and the line item
				// starts unlit. Each listener gets the owner and its own button.
				if (index == 0) {
					legendText.setText(panel.volumeBarText);
					toggleButton.setImageResource(R.drawable.legend_tag_light);
					toggleButton.setOnTouchListener(new VolumeBarToggleListener(owner, toggleButton));
					
				} else {
					toggleButton.setImageResource(R.drawable.legend_tag);
					legendText.setText(panel.latestIndexText);
					toggleButton.setOnTouchListener(new VolumeLineToggleListener(owner, toggleButton));
					
				}

				// Items are appended in pass order, bar first and line second.
				panel.legendContainer.addView(legendItem);
				++index;
			}
		}
	}
}
