/*
 * Builds the bar and line chart from a JSON string. doInBackground parses the header values and
 * the rows into fields of the panel and returns a list of one-bar arrays. onPostExecute then uses
 * those fields on the UI thread to add two legend rows, configure both charts, axes and theme
 * colours, attach the charts to the board and make it visible. The fields written during parsing
 * are read only in onPostExecute, which AsyncTask runs after doInBackground has finished.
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
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.DecimalUtils;
import com.alvator.xxsy.utils.DensityUtils;
import com.alvator.xxsy.utils.JsonMapListBuilder;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.view.chart.ChartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class IndexChartLoader extends AsyncTask {
    /**
     * Receives every parsed value; onPostExecute reads them back from here.
     */
    final ChartPanel2 panel;

    IndexChartLoader(ChartPanel2 panel, BaseActivity activity) {
        this.panel = panel;
        this.activity = activity;
    }

    /**
     * params[0] is the whole JSON text. The header values sit in their own try, so a missing or
     * unparsable header value stops only the rest of the header and the rows are still read.
     * Returns an empty list when there are no rows and null on a JSONException.
     */
    private List parseChartData(String... params) {
        JSONObject json = null;

        try {
            json = new JSONObject(params[0]);

            try {
                this.panel.maxRatio = Double.parseDouble(JsonUtils.getString(json, "cjlMax"));
                this.panel.mainRatio = Double.parseDouble(JsonUtils.getString(json, "cjlMain"));
                this.panel.maxVolume = Double.parseDouble(JsonUtils.getString(json, "zsMax"));
                this.panel.mainVolume = Double.parseDouble(JsonUtils.getString(json, "zsMain"));
                this.panel.sourceText = JsonUtils.getString(json, "source");
                this.panel.volumeBarText = JsonUtils.getString(json, "volumeBar");
                this.panel.latestIndexText = JsonUtils.getString(json, "latest_indexLine");
                this.panel.leftUnit = JsonUtils.getString(json, "unitLeft");
                this.panel.rightUnit = JsonUtils.getString(json, "unitRight");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Turns each element of the thirdIndexChat array into a map that keeps only these
            // three keys.
            List rows = JsonMapListBuilder.toMapList(new String[]{"turnover", "latest_index", "publish_date"}, new String[]{"turnover", "latest_index", "publish_date"}, JsonUtils.getJsonArray(json, "thirdIndexChat"));
            List barSets = new ArrayList();
            // An empty list is not null, so onPostExecute still goes on to build the charts.
            if (rows == null || rows.size() == 0) {
                return barSets;
            }

            this.panel.dateLabels = new ArrayList();
            this.panel.dataCount = rows.size();
            this.panel.points = new ArrayList();
            int i = 0;

            while (true) {
                if (i >= rows.size()) {
                    return barSets;
                }

                // One single-element DataBar array per row; the list holds these arrays in row
                // order.
                DataBar[] bars = new DataBar[1];
                HashMap map = (HashMap) rows.get(i);
                double latestIndex = Double.parseDouble((String) map.get("latest_index"));
                // Only the last point gets a visible label (its value to one decimal) and kind 1;
                // the others get an empty label and kind 2. Points and bars share x = i + 5, so
                // the first row sits at x 5.
                if (i == rows.size() - 1) {
                    this.panel.points.add(new DataPoint(DecimalUtils.formatDoubleOneDecimal(latestIndex), i + 5, (float) latestIndex, 1));
                } else {
                    this.panel.points.add(new DataPoint("", i + 5, (float) latestIndex, 2));
                }

                double turnover = Double.parseDouble((String) map.get("turnover"));
                if (i == rows.size() - 1) {
                    bars[0] = new DataBar(i + 5, (float) turnover, this.activity.getResources().getColor(R.color.app_text_color_red), DecimalUtils.formatDoubleOneDecimal(turnover));
                } else {
                    bars[0] = new DataBar(i + 5, (float) turnover, this.activity.getResources().getColor(R.color.app_text_color_red), "");
                }

                // One date label every 44 points, aligned so the last point gets one
                int fullGroups = rows.size() / 44;
                // Example with 100 rows: fullGroups is 2 and remainder is 12, so labels go at i
                // 11, 55 and 99. With 88 rows the remainder is 0, which gives labels at i 43 and
                // 87.
                int remainder = rows.size() - fullGroups * 44;
                if ((i + 1) % 44 == remainder) {
                    // The label's x is i, without the +5 offset used for points and bars. A
                    // publish_date shorter than 10 characters throws here.
                    this.panel.dateLabels.add(new DataTxtLabel(i, ((String) map.get("publish_date")).substring(0, 10)));
                }

                barSets.add(bars);
                ++i;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * RuntimeExceptions from parsing, such as a bad number or a short date, become a null result.
     */
    protected final Object doInBackground(Object... params) {
        try {
            return this.parseChartData((String[]) params);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null result (a JSON or row error) leaves the board invisible and builds nothing.
     */
    protected final void onPostExecute(Object result) {
        List barSets = (List) result;
        super.onPostExecute(barSets);
        if (barSets != null) {
            ChartPanel2 panel = this.panel;
            BaseActivity activity = this.activity;

            // Row 0 is the red bar series: its icon starts light to match labels that start shown.
            // Row 1 is the green line series with the plain icon.
            for (int i = 0; i < 2; ++i) {
                View legendView = LayoutInflater.from(activity).inflate(R.layout.chart_legend, null);
                ImageButton toggleButton = (ImageButton) legendView.findViewById(R.id.legend_strip);
                CircleView colorDot = (CircleView) legendView.findViewById(R.id.legend_circle);
                if (i == 0) {
                    colorDot.setColor(activity.getResources().getColor(R.color.app_text_color_red));
                } else {
                    colorDot.setColor(activity.getResources().getColor(R.color.market_green));
                }

                TextView nameView = (TextView) legendView.findViewById(R.id.legend_name);
                toggleButton.setFocusable(true);
                toggleButton.setFocusableInTouchMode(true);
                toggleButton.requestFocus();
                toggleButton.requestFocusFromTouch();
                if (i == 0) {
                    nameView.setText(panel.volumeBarText);
                    toggleButton.setImageResource(R.drawable.legend_tag_light);
                    // The listener gets the button so it can change that button's icon when
                    // toggled.
                    toggleButton.setOnTouchListener(new BarLabelToggleListener(panel, toggleButton));
                } else {
                    toggleButton.setImageResource(R.drawable.legend_tag);
                    nameView.setText(panel.latestIndexText);
                    toggleButton.setOnTouchListener(new LineLabelToggleListener(panel, toggleButton));
                }

                panel.legendContainer.addView(legendView);
            }

            boolean showBarLabel = true;
            ChartHelper.styleBoard(activity, panel.board, panel.dataCount + 1, panel.leftUnit, panel.rightUnit, "", panel.dateLabels, panel.themeMode);
            panel.barChart = new BarChart();
            panel.barChart.setDatasets(barSets);
            // Sizes are scaled by screen density; at density 2 the label text is 60 px and the bar
            // padding is 4 px.
            panel.barChart.getLabelPaint().setTextSize(30.0F * AppManager.getDensity());
            panel.barChart.setBarMinPadding(2.0F * AppManager.getDensity());
            // Bar labels start on, matching the panel's starting bar state of 2.
            panel.barChart.setShowLabelByIndex(0, showBarLabel);
            panel.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppManager.getDensity());
            panel.lineChart = new LineChart();
            panel.lineChart.setPointSize((int) (7.0F * AppManager.getDensity()));
            panel.lineChart.setLineWidth(5.0F * AppManager.getDensity());
            panel.lineChart.setLineColor(activity.getResources().getColor(R.color.market_green));
            panel.lineChart.getLabelPaint().setTextSize(30.0F * AppManager.getDensity());
            panel.lineChart.setDataSets(panel.points);
            panel.lineChart.setPointInColor(activity.getResources().getColor(R.color.market_green));

            // Passes the ratio and volume maxima and main values parsed from the header to the
            // axis setup.
            ChartHelper.configureYAxes(activity, panel.maxRatio, panel.mainRatio, panel.dataCount, panel.board, false, true, panel.maxVolume, panel.mainVolume, false);
            // Theme 1 uses the day text colour. Any other value uses the night colour, and in that
            // case the label colours set just above through setLabelColor are left unchanged.
            if (panel.themeMode == 1) {
                panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.theme_day_text_color));
                panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.theme_day_text_color));
                panel.barChart.setLabelColor(activity.getResources().getColor(R.color.theme_day_text_color));
                panel.lineChart.setLabelColor(activity.getResources().getColor(R.color.theme_day_text_color));
            } else {
                panel.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.theme_night_text_color));
                panel.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.theme_night_text_color));
            }

            panel.board.setLeftLabelPadding(DensityUtils.dpToPx(activity, 25.0F));
            panel.board.setRightLabelPadding(DensityUtils.dpToPx(activity, 25.0F));
            panel.board.setxMax(135);
            // The bar chart is added at index 0 and the line chart at index 1.
            panel.board.addChart(panel.barChart, 0);
            panel.board.addChart(panel.lineChart, 1);
            // The board becomes visible only here, after both charts are attached.
            panel.board.setVisibility(View.VISIBLE);
            panel.board.postInvalidate();
            this.panel.sourceView.setText(this.panel.sourceText);
        }

    }

    /**
     * Supplies resources, colours and the inflater context for the legend rows.
     */
    private final BaseActivity activity;
}
