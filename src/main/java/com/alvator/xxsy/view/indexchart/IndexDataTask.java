/*
 * Turns the panel's JSON string into chart data off the UI thread, then builds the legend and
 * charts on the UI thread. parseData writes axis limits, texts and units into the owner's fields,
 * fills the owner's pointList and labelList, and returns one single-bar array per row.
 * onPostExecute reads those same fields, so it relies on AsyncTask running it after doInBackground
 * has finished.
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

final class IndexDataTask extends AsyncTask {
    final ChartPanel owner;
    private final BaseActivity activity;

    IndexDataTask(ChartPanel owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * params[0] is the JSON text. Returns null when that text fails to parse, and an empty list
     * when the array gives no rows. Otherwise it returns one DataBar[1] per row, in input order.
     */
    private List parseData(String... params) {
        List rows;
        try {
            JSONObject json = new JSONObject(params[0]);
            // The inner catch logs a bad or missing header value and moves on. Fields assigned
            // after the failing one keep their previous values, and the rows are still read.
            try {
                this.owner.leftMax = Double
                        .parseDouble(JsonUtils.getString(json, "cjlMax"));
                this.owner.leftMain = Double
                        .parseDouble(JsonUtils.getString(json, "cjlMain"));
                this.owner.rightMax = Double
                        .parseDouble(JsonUtils.getString(json, "zsMax"));
                this.owner.rightMain = Double
                        .parseDouble(JsonUtils.getString(json, "zsMain"));
                this.owner.source = JsonUtils.getString(json, "source");
                this.owner.leftLabel = JsonUtils.getString(json,
                        "volumeBar");
                this.owner.rightLabel = JsonUtils.getString(json,
                        "latest_indexLine");
                this.owner.leftUnit = JsonUtils.getString(json, "unitLeft");
                this.owner.rightUnit = JsonUtils.getString(json, "unitRight");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each row becomes a HashMap keyed by the three names; the loop below casts every
            // value to String.
            rows = JsonMapListBuilder.toMapList(new String[]{"turnover",
                    "latest_index", "publish_date"}, new String[]{"turnover",
                    "latest_index", "publish_date"},
                    JsonUtils.getJsonArray(json, "threeBoardMarketMakerChat"));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        List result = new ArrayList();
        if (rows != null && rows.size() != 0) {
            // The owner's lists and count are replaced only when at least one row exists; with no
            // rows they keep whatever they held before.
            this.owner.labelList = new ArrayList();
            this.owner.count = rows.size();
            this.owner.pointList = new ArrayList();
            int index = 0;

            while (true) {
                int size = rows.size();
                if (index >= size) {
                    break;
                }

                DataBar[] bars = new DataBar[1];
                HashMap row = (HashMap) rows.get(index);
                // A missing value (parseDouble on null) or a non-numeric one throws a
                // RuntimeException here, and doInBackground turns it into a null result.
                double latestIndex = Double.parseDouble((String) row.get("latest_index"));
                int lastIndex = rows.size() - 1;
                // Only the last point carries a text label (from
                // DecimalUtils.formatDoubleOneDecimal) and flag 1; earlier points get an empty
                // label and flag 2. X positions start at 5, so row 0 sits at x = 5 and row 9 at x
                // = 14.
                if (index == lastIndex) {
                    DataPoint point = new DataPoint(
                            DecimalUtils.formatDoubleOneDecimal(latestIndex), index + 5, (float) latestIndex, 1);
                    this.owner.pointList.add(point);
                } else {
                    DataPoint point = new DataPoint("", index + 5,(float) latestIndex, 2);
                    this.owner.pointList.add(point);
                }

                double turnover = Double.parseDouble((String) row.get("turnover"));
                int lastBarIndex = rows.size() - 1;
                // Same rule for bars: only the last bar shows its value. Every bar uses orange0
                // and shares its x with the point from the same row.
                if (index == lastBarIndex) {
                    DataBar bar = new DataBar(index + 5, (float) turnover,
                            this.activity.getResources().getColor(R.color.orange0),
                            DecimalUtils.formatDoubleOneDecimal(turnover));
                    bars[0] = bar;
                } else {
                    DataBar bar = new DataBar(index + 5, (float) turnover,
                            this.activity.getResources().getColor(R.color.orange0),
                            "");
                    bars[0] = bar;
                }

                // one date label every 44 entries, aligned so the last entry gets one
                int groups = rows.size() / 44;
                int total = rows.size();
                int grouped = groups * 44;
                int remainder = total - grouped;
                int position = index + 1;
                int offset = position % 44;
                // Example with 100 rows: groups = 2 and remainder = 100 - 88 = 12, so labels go to
                // positions 12, 56 and 100, that is indexes 11, 55 and 99. With a multiple of 44
                // the remainder is 0 and labels land on positions 44, 88 and so on. Label x is the
                // raw index, not index + 5 like the bars and points.
                if (offset == remainder) {
                    List labels = this.owner.labelList;
                    // substring(0, 10) needs a publish_date of at least ten characters. A shorter
                    // one throws StringIndexOutOfBoundsException, which also ends in a null
                    // result.
                    DataTxtLabel label = new DataTxtLabel(index, ((String) row
                            .get("publish_date")).substring(0, 10));
                    labels.add(label);
                }

                result.add(bars);
                ++index;
            }
        }

        return result;
    }

    /**
     * The varargs array is cast to String[]. This holds because ChartPanel passes a String[] to
     * execute, and that array becomes params itself.
     */
    protected final Object doInBackground(Object... params) {
        try {
            return this.parseData((String[]) params);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    protected final void onPostExecute(Object result) {
        List bars = (List) result;
        // A null result means the JSON or a row failed to parse; nothing is drawn and the board
        // stays INVISIBLE.
        super.onPostExecute(bars);
        if (bars != null) {
            ChartPanel panel = this.owner;
            BaseActivity activity = this.activity;
            // The loop makes two passes: index 0 builds the bar legend item and index 1 the line
            // legend item. The pass with index 2 styles the board, attaches the charts and
            // returns.
            byte index = 0;

            int theme;
            while (true) {
                if (index >= 2) {
                    // Reads only what parseData stored on the owner. If the header failed to parse
                    // on a first run, the units and labels passed here are still null.
                    ChartHelper.styleBoard(activity, this.owner.chartBoard,
                            this.owner.count + 1, this.owner.leftUnit, this.owner.rightUnit,
                            "", this.owner.labelList, this.owner.mode);
                    this.owner.barChart = new BarChart();
                    this.owner.barChart.setDatasets(bars);
                    // Text sizes and stroke widths are multiplied by ScreenUtils.getScale() so
                    // they grow with the screen.
                    this.owner.barChart.getLabelPaint().setTextSize(30.0F * ScreenUtils.getScale());
                    this.owner.barChart.setBarMinPadding(2.0F * ScreenUtils.getScale());
                    // Bar labels start shown, which agrees with barState 2 and the lit bar icon
                    // set below.
                    this.owner.barChart.setShowLabelByIndex(0, true);
                    this.owner.barChart.getZeroYPaint().setStrokeWidth(5.0F * ScreenUtils.getScale());
                    this.owner.lineChart = new LineChart();
                    this.owner.lineChart.setPointSize((int) (7.0F * ScreenUtils.getScale()));
                    this.owner.lineChart.setLineWidth(5.0F * ScreenUtils.getScale());
                    this.owner.lineChart.setLineColor(activity.getResources().getColor(R.color.orange1));
                    this.owner.lineChart.getLabelPaint().setTextSize(30.0F * ScreenUtils.getScale());
                    this.owner.lineChart.setDataSets(this.owner.pointList);
                    this.owner.lineChart.setPointInColor(activity.getResources()
                            .getColor(R.color.orange1));
                    // The left axis takes the limits read from cjlMax and cjlMain, and the right
                    // axis those from zsMax and zsMain.
                    ChartHelper.configureYAxes(activity, this.owner.leftMax,
                            this.owner.leftMain, this.owner.count, this.owner.chartBoard,
                            false, true, this.owner.rightMax, this.owner.rightMain, false);
                    theme = this.owner.mode;

                    // Mode 1 makes the bar zero line and both charts' labels white. Any other mode
                    // colors only the bar chart's zero line and label paint with xy_axisc and
                    // leaves the line chart's label color unchanged.
                    if (theme == 1) {
                        this.owner.barChart.getZeroYPaint().setColor(activity
                                .getResources().getColor(R.color.white));
                        this.owner.barChart.getLabelPaint().setColor(activity
                                .getResources().getColor(R.color.white));
                        this.owner.barChart.setLabelColor(activity.getResources()
                                .getColor(R.color.white));
                        LineChart lineChart = this.owner.lineChart;
                        int labelColor = activity.getResources().getColor(R.color.white);
                        lineChart.setLabelColor(labelColor);
                    } else {
                        this.owner.barChart.getZeroYPaint()
                                .setColor(
                                        activity.getResources().getColor(
                                                R.color.xy_axisc));
                        this.owner.barChart.getLabelPaint()
                                .setColor(
                                        activity.getResources().getColor(
                                                R.color.xy_axisc));
                    }

                    this.owner.chartBoard.setLeftLabelPadding(DensityUtils
                            .dpToPx(activity, 25.0F));
                    this.owner.chartBoard.setRightLabelPadding(DensityUtils
                            .dpToPx(activity, 25.0F));
                    // Bars go in slot 0 and the line in slot 1. The x maximum is then fixed at 135
                    // whatever the row count.
                    this.owner.chartBoard.addChart(this.owner.barChart, 0);
                    this.owner.chartBoard.addChart(this.owner.lineChart, 1);
                    this.owner.chartBoard.setxMax(135);
                    // The board becomes visible only at this point, after both charts are
                    // attached.
                    this.owner.chartBoard.setVisibility(View.VISIBLE);
                    this.owner.chartBoard.postInvalidate();
                    this.owner.sourceView.setText(this.owner.source);
                    return;
                }
                // The item is inflated with a null parent, so the root layout params from its XML
                // are not applied when it is added to legendContainer.
                View legendItem = LayoutInflater.from(activity).inflate(
                        R.layout.chart_legend_item, null);
                ImageButton toggleButton = (ImageButton) legendItem
                        .findViewById(R.id.legend_strip);
                CircleView dot = (CircleView) legendItem
                        .findViewById(R.id.legend_circle);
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

                // The bar item starts lit to match barState 2, and the line item starts unlit to
                // match lineState 1. Each gets a listener bound to the owner and to its own
                // button.
                if (index == 0) {
                    legendText.setText(panel.leftLabel);
                    ImageButton button;
                    int imageRes;
                    button = toggleButton;
                    imageRes = R.drawable.legend_tag_light;
                    button.setImageResource(imageRes);
                    toggleButton.setOnTouchListener(new IndexBarToggleListener(owner, toggleButton));
                } else {
                    toggleButton.setImageResource(R.drawable.legend_tag);
                    legendText.setText(panel.rightLabel);
                    toggleButton.setOnTouchListener(new IndexLineToggleListener(owner, toggleButton));
                }

                // Items are appended in pass order, bar first and line second; the container is
                // never cleared here.
                panel.legendContainer.addView(legendItem);
                ++index;
            }
        }
    }
}
