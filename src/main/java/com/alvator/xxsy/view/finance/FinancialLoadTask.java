/*
 * Parses the financial summary JSON on a background thread, then builds the chart on the main
 * thread. parseData fills the owner's value ranges, series labels, x labels and percentage line
 * points, and returns one pair of bars per period. onPostExecute turns that list into three legend
 * rows with toggle listeners, a bar chart and a line chart, sets both value ranges on the board
 * and only then shows it. A null result adds nothing and leaves the board hidden.
 */
package com.alvator.xxsy.view.finance;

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
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.view.chart.ChartHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class FinancialLoadTask extends AsyncTask
{
    private final FinancialChartView owner;
    private final BaseActivity activity;

    FinancialLoadTask(FinancialChartView owner, BaseActivity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }
    
    /**
     * params[0] is the JSON text. The method returns null when the outer parse throws, an empty
     * list when no rows come back, and otherwise one DataBar[2] per row in array order.
     */
    private List parseData(String... params)
    {
        try
        {
            JSONObject jsonObj = new JSONObject(params[0]);
            // The header fields are read in their own try block. A failure here is only logged:
            // every field after the failing one keeps its previous value (0.0 or null), and row
            // parsing still goes on.
            try
            {
                this.owner.maxValue = Double.parseDouble(JsonUtils.getString(jsonObj, "maxvalue"));
                this.owner.minValue = Double.parseDouble(JsonUtils.getString(jsonObj, "minvalue"));
                this.owner.maxFzlValue = Double.parseDouble(JsonUtils.getString(jsonObj, "maxfzlvalue"));
                this.owner.minFzlValue = Double.parseDouble(JsonUtils.getString(jsonObj, "minfzlvalue"));
                this.owner.revenueLabel = JsonUtils.getString(jsonObj, "operatingrevenueBar");
                this.owner.profitLabel = JsonUtils.getString(jsonObj, "netProfitBar");
                this.owner.fzlLabel = JsonUtils.getString(jsonObj, "fzlLine");
                this.owner.source = JsonUtils.getString(jsonObj, "source");
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            // Row values are cast to String and parsed below. A missing value makes
            // Double.parseDouble throw NullPointerException and a non-numeric one
            // NumberFormatException; both are caught at the end as a null result.
            List resultList = JsonMapListBuilder.toMapList(new String[] { "fzl", "netProfit", "operatingrevenue",
                "dtime" }, new String[] { "fzl", "netProfit", "operatingrevenue",
                "dtime" }, JsonUtils.getJsonArray(jsonObj, "financialSummaryCharts"));
            ArrayList result = new ArrayList();

            // With no rows the method returns an empty, non-null list, so onPostExecute still runs
            // its full setup. In that case xLabels, linePoints and dataCount keep whatever they
            // held before.
            if ((resultList == null) || (resultList.size() == 0))
            {
                return result;
            }

            this.owner.xLabels = new ArrayList();
            this.owner.dataCount = resultList.size();

            // The top of the bar range gets 20% headroom before formatting: a maxValue of 500 is
            // passed as 600. The fzl range is not passed through this step.
            String[] processResult = ChartHelper.formatAxisValues(this.owner.maxValue + this.owner.maxValue * 0.2D, this.owner.minValue);

            // From the indices used: index 3 is the divisor every bar value is scaled by, index 2
            // the unit text for the y-axis title, and indices 0 and 1 replace the bar range.
            double unitDivisor = Double.parseDouble(processResult[3]);
            this.owner.maxValue = Double.parseDouble(processResult[0]);
            this.owner.minValue = Double.parseDouble(processResult[1]);
            this.owner.unitLabel = processResult[2];
            this.owner.linePoints = new ArrayList();

            for (int i = 0; i < resultList.size(); i++)
            {
                // Both bars of a period share x position i + 1, so the first period sits at x = 1.
                // Slot 0 holds revenue and slot 1 net profit, matching the indices the legend
                // toggles pass to setShowLabelByIndex.
                DataBar[] dataBars = new DataBar[2];

                HashMap hashmap1 = (HashMap) resultList.get(i);
                // With a divisor of 10000, a revenue string of 52000 plots as 5.2, and its label
                // text is built from that scaled value.
                double redBarValue = Double.parseDouble((String) hashmap1.get("operatingrevenue")) / unitDivisor;
                double greenBarValue = Double.parseDouble((String) hashmap1.get("netProfit")) / unitDivisor;

                dataBars[0] = new DataBar(i + 1, (float) redBarValue, this.activity.getResources().getColor(R.color.red),
                    DecimalUtils.formatDoubleTwoDecimals(redBarValue));

                dataBars[1] = new DataBar(i + 1, (float) greenBarValue, this.activity.getResources().getColor(R.color.green),
                    DecimalUtils.formatDoubleTwoDecimals(greenBarValue));

                this.owner.xLabels.add(new DataTxtLabel(i + 1, (String) hashmap1.get("dtime")));
                result.add(dataBars);

                // The fzl value is not divided by the unit divisor. It keeps its raw scale, gets a
                // trailing percent sign in its label, and is plotted against the separate
                // maxFzlValue/minFzlValue range.
                double pecentage = Double.parseDouble((String) ((HashMap) resultList.get(i)).get("fzl"));
                this.owner.linePoints.add(new DataPoint(new StringBuilder(String.valueOf(DecimalUtils.formatDoubleTwoDecimals(pecentage)))
                    .append("%").toString(), i + 1, (float) pecentage, 1));
            }
            return result;

        } catch (JSONException | NumberFormatException | NullPointerException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * execute is given a String[], which Java passes as the varargs array itself, so this cast
     * holds.
     */
    protected final Object doInBackground(Object... params)
    {
        return parseData((String[]) params);
    }

    /**
     * Runs on the main thread once parsing ends. barChart and lineChart are created here, before
     * any touch on the new legend buttons can be dispatched.
     */
    protected final void onPostExecute(Object obj)
    {
        List groups = (List) obj;

        super.onPostExecute(groups);

        if (groups != null)
        {
            FinancialChartView chart = this.owner;

            BaseActivity activity = this.activity;

            // The three legend rows come in fixed order: revenue (red), net profit (green) and fzl
            // (yellow_ring, the line colour). Row 0 starts checked and rows 1 and 2 unchecked,
            // matching revenueVisible = 2 and the other two flags at 1.
            for (int i = 0; i < 3; i++)
            {
                View v = LayoutInflater.from(activity).inflate(R.layout.financiallengend, null);
                ImageButton imgbutton = (ImageButton) v.findViewById(R.id.image);
                CircleView circleView = (CircleView) v.findViewById(R.id.cv_shape);

                if (i == 0)
                {
                    circleView.setColor(activity.getResources().getColor(R.color.red));
                } else if (i == 1)
                {
                    circleView.setColor(activity.getResources().getColor(R.color.green));
                } else
                {
                    circleView.setColor(activity.getResources().getColor(R.color.yellow_ring));
                }

                TextView textView = (TextView) v.findViewById(R.id.text);
                imgbutton.setFocusable(true);
                imgbutton.setFocusableInTouchMode(true);
                imgbutton.requestFocus();
                imgbutton.requestFocusFromTouch();

                if (i == 0)
                {
                    textView.setText(chart.revenueLabel);
                    imgbutton.setImageResource(R.drawable.check_on);
                    imgbutton.setOnTouchListener(new RevenueToggleListener(chart, imgbutton));
                } else if (i == 1)
                {
                    imgbutton.setImageResource(R.drawable.check_off);
                    textView.setText(chart.profitLabel);
                    imgbutton.setOnTouchListener(new ProfitToggleListener(chart, imgbutton));
                } else
                {
                    imgbutton.setImageResource(R.drawable.check_off);
                    textView.setText(chart.fzlLabel);
                    imgbutton.setOnTouchListener(new FzlToggleListener(chart, imgbutton));
                }
                chart.legendLayout.addView(v);
            }

            // An empty unit gives the bare title 金额; a unit of 万 gives 金额(万).
            String yAxisLabel = StringUtils.isEmpty(chart.unitLabel) ? "金额" : new StringBuilder("金额(").append(chart.unitLabel).append(")").toString();

            // The board is passed one more than the number of periods, so four periods give 5.
            ChartHelper.styleBoard(activity, chart.board, chart.dataCount + 1, yAxisLabel, "百分比", "",
                (List) chart.xLabels, chart.colorMode);

            chart.barChart = new BarChart();
            chart.barChart.setDatasets(groups);
            chart.barChart.setShowZeroY(true);
            chart.barChart.getLabelPaint().setTextSize(30.0F * AppManager.getDensity());
            chart.barChart.setBarMinPadding(50.0F * AppManager.getDensity());
            // Labels are shown for slot 0, the revenue bars, in line with the checked revenue row.
            // Slot 1 is switched only by ProfitToggleListener.
            chart.barChart.setShowLabelByIndex(0, true);
            chart.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppManager.getDensity());

            chart.lineChart = new LineChart();
            chart.lineChart.setPointSize((int) (7.0F * AppManager.getDensity()));
            chart.lineChart.setLineWidth(5.0F * AppManager.getDensity());
            chart.lineChart.setLineColor(activity.getResources().getColor(R.color.yellow_ring));
            chart.lineChart.getLabelPaint().setTextSize(30.0F * AppManager.getDensity());
            chart.lineChart.setDataSets(chart.linePoints);
            chart.lineChart.setPointInColor(activity.getResources().getColor(R.color.green));

            // The bars use the rescaled maxValue/minValue and the line uses the unscaled fzl
            // range, so the two series are drawn against separate ranges.
            ChartHelper.configureYAxes(activity, chart.maxValue, chart.minValue, chart.dataCount,
                chart.board, true, true, chart.maxFzlValue, chart.minFzlValue, true);

            // colorMode 1 recolours the zero line and labels of both charts with tab_text. Any
            // other value recolours only the bar chart's zero line and label paint and leaves the
            // line chart's label colour unchanged.
            if (chart.colorMode == 1)
            {
                chart.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.tab_text));
                chart.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.tab_text));
                chart.barChart.setLabelColor(activity.getResources().getColor(R.color.tab_text));
                chart.lineChart.setLabelColor(activity.getResources().getColor(R.color.tab_text));
            } else
            {
                chart.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.financial_legend_border_color));
                chart.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.financial_legend_border_color));
            }

            chart.board.setLeftLabelPadding(DensityUtils.dpToPx(activity, 25.0F));
            chart.board.setRightLabelPadding(DensityUtils.dpToPx(activity, 30.0F));
            chart.board.setxMax(5);
            // The charts are added only after all configuration is done. The board is then made
            // visible and a redraw is posted.
            chart.board.addChart(chart.barChart, 0);
            chart.board.addChart(chart.lineChart, 1);
            chart.board.setVisibility(View.VISIBLE);
            chart.board.postInvalidate();

            // source is null here if the header read failed before reaching it.
            this.owner.sourceView.setText(this.owner.source);
        }
    }
}
