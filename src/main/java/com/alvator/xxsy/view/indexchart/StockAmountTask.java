/*
 * Parses stock amount JSON in the background into line chart points and date labels for a
 * StockAmountPanel, storing the scale, unit, source and legend title on the panel. On the main
 * thread it adds a legend row with a label toggle, styles the board axes, builds a density-scaled
 * LineChart and shows the board. The background step writes panel fields that onPostExecute reads
 * afterward, an order that AsyncTask guarantees.
 */
package com.alvator.xxsy.view.indexchart;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obbenor.chart.CircleView;
import com.obbenor.compoments.LineChart;
import com.obbenor.datalib.DataPoint;
import com.obbenor.datalib.DataTxtLabel;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DensityUtils;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.view.chart.ChartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StockAmountTask extends AsyncTask {
	final StockAmountPanel panel;
	private final BaseActivity activity;

	StockAmountTask(StockAmountPanel panel, BaseActivity activity) {
		super();
		this.panel = panel;
		this.activity = activity;
	}

	/**
	 * Returns null when "stockAmounts" yields no rows or the JSON or a row fails to parse. onPostExecute
	 * then draws nothing.
	 */
	private List parseStockAmounts(String... params) {
		List pointsR = null;
		try {
			JSONObject obj = new JSONObject(params[0]);
			// These five fields share one try, so a failure such as a non-numeric saMax skips the
			// rest, which keep their previous values, while the rows are still parsed.
			try {
				this.panel.saMax = Double.parseDouble(JsonUtils.getString(
						obj, "saMax"));
				this.panel.saMain = Double.parseDouble(JsonUtils
						.getString(obj, "saMain"));
				this.panel.source = JsonUtils.getString(obj, "source");
				this.panel.stockAmountLine = JsonUtils.getString(obj,
						"stock_amountLine");
				this.panel.unit = JsonUtils.getString(obj, "unit");
			} catch (Exception parseerror) {
				parseerror.printStackTrace();
			}
			JSONArray arr = JsonUtils.getJsonArray(obj, "stockAmounts");
			// The same four field names are passed twice; only stock_amount and publish_date are
			// read below.
			List data = JsonMapListBuilder.toMapList(new String[] { "volume","turnover","stock_amount","publish_date" },
				
				new String[] { "volume","turnover","stock_amount","publish_date"},
							 arr);
			if (data != null && data.size() != 0) {
				this.panel.labels = new ArrayList();
				// labels and pointCount are set before the loop, so a failing row leaves them
				// updated even though null is returned.
				this.panel.pointCount = data.size();
				pointsR = new ArrayList();
				for (int i = 0; i < data.size(); i++) {
					HashMap map = (HashMap) data.get(i);
					// stock_amount must be a numeric string. A parse failure of a row makes this
					// method return null.
					double saa = Double.parseDouble((String) map
							.get("stock_amount"));
					// only the last point shows its value
					if (i == data.size() - 1) {
						// The label is the value cast to int, which truncates, e.g. 1234.7 shows
						// as 1234; x positions run from 1 to the row count.
						pointsR.add(new DataPoint(
								new StringBuilder()
										.append((int) saa).toString(),
								i + 1, (float) saa, 1));
					} else {
						pointsR.add(new DataPoint("", i + 1, (float) saa, 1));
					}

					// label every other date, always including the last one
					if (data.size() % 2 == 0) {
						// For 4 rows, i is 1 and 3, so x 2 and 4 are labelled; only the first 10
						// characters of publish_date are kept, and a shorter date throws, which
						// nulls the result.
						if (i % 2 != 0) {
							this.panel.labels.add(new DataTxtLabel(i + 1,
									((String) map.get("publish_date"))
											.substring(0, 10)));
						}
					} else if (i % 2 == 0) {
						// For 5 rows, i is 0, 2 and 4, so x 1, 3 and 5 are labelled.
						this.panel.labels.add(new DataTxtLabel(i + 1, ((String) map
								 .get("publish_date")).substring(0, 10)));
					}
				}
			}

		} catch (JSONException e) {
			// A JSONException from the constructor comes before pointsR is set, so null is
			// returned.
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
			// Any runtime failure discards the points built so far.
			pointsR = null;
		}
		return pointsR;
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		return parseStockAmounts((String[]) aobj);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		List points = (List) obj;
		super.onPostExecute(points);
		// With no points, the board stays invisible as the panel constructor left it, and no
		// legend row is added.
		if (points != null) {
            View lbView =
           LayoutInflater.from(activity).inflate(
           		R.layout.indexchart_bisontab5_ldg, null);
            ImageButton vgroup = (ImageButton) lbView.findViewById(R.id.indexchart_bisontab5_ldg_icon);
            CircleView c_line = (CircleView) lbView.findViewById(R.id.indexchart_bisontab5_ldg_line);
            c_line.setColor(activity.getResources()
                  .getColor(R.color.bison_line_area));
            TextView lbTitle = (TextView) lbView.findViewById(R.id.indexchart_bisontab5_ldg_labsacount);
            vgroup.setFocusable(true);
     		vgroup.setFocusableInTouchMode(true);
     		vgroup.requestFocus();
     		vgroup.requestFocusFromTouch();
            lbTitle.setText(this.panel.stockAmountLine);
            // The checked icon matches labelMode 2 and setShowLabel(true) below, the state
            // LabelToggleListener switches from first.
            vgroup.setImageResource(R.drawable.legend_checkd);
            vgroup.setOnTouchListener(new LabelToggleListener(
                    this.panel,  vgroup));
            this.panel.chartContainer.addView(lbView);
            // The board gets pointCount + 1, one more than the last x position, e.g. 5 rows place
            // points at 1 to 5 and pass 6.
            ChartHelper.styleBoard(activity,
                  this.panel.chartBoard, this.panel.pointCount + 1,
                  this.panel.unit, "", "",
                  this.panel.labels,
                  this.panel.selectedIndex);
            this.panel.lineChart = new LineChart();
            // Sizes scale with screen density, e.g. density 2 gives 14 px points, a 10 px line and
            // 60 px label text.
            this.panel.lineChart.setPointSize((int) (7f * AppManager.getDensity()));
            this.panel.lineChart.setLineWidth(5f * AppManager.getDensity());
            this.panel.lineChart.setLineColor(activity.getResources()
                  .getColor(R.color.bison_line_amount));
            this.panel.lineChart.getLabelPaint()
                  .setTextSize(30f * AppManager.getDensity());
            this.panel.lineChart.setDataSets(points);
            this.panel.lineChart.setShowLabel(true);
            this.panel.lineChart.setDisPlayGrid(true);
            this.panel.lineChart.setDisplayUnderLineShadow(true);
            this.panel.lineChart.setAlphaValue(100);
            this.panel.lineChart.setUnderLineFromColor(activity
                  .getResources().getColor(
                        R.color.bison_shadow_amount_from));
            this.panel.lineChart.setUnderLineToColor(activity
                  .getResources().getColor(
                        R.color.bison_shadow_amount_to));
            this.panel.lineChart.getGridPaint().setColor(activity
                  .getResources().getColor(
                        R.color.bison_bg_grid));
            this.panel.lineChart.setPointInColor(activity
                  .getResources().getColor(R.color.bison_line_amount));
            // The y axes use saMax and saMain, which stay at 0.0 or earlier values if parsing them
            // failed.
            ChartHelper.configureYAxes(activity,
                  this.panel.saMax, this.panel.saMain,
                  this.panel.pointCount, this.panel.chartBoard, false,
                  false, 0.0, 0.0, false);
            // The x label text also scales with density, e.g. 50 px at density 2; the left padding
            // is 30 dp converted to pixels.
            this.panel.chartBoard.setxLabelTxtSize(25f * AppManager.getDensity());
            this.panel.chartBoard.setLeftLabelPadding(DensityUtils.dpToPx(
                  activity, 30f));
            this.panel.chartBoard.addChart(this.panel.lineChart, 0);
            // The board is shown only after the chart is added and configured, then redrawn.
            this.panel.chartBoard.setVisibility(View.VISIBLE);
            this.panel.chartBoard.postInvalidate();
			this.panel.sourceLabel.setText(this.panel.source);
		}
	}
}
