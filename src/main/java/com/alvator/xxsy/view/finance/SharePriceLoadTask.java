/*
 * Parses share-price JSON off the main thread, then builds a turnover bar chart with a
 * closing-price line on the main thread. parseSharePrices reads both value ranges and the labels
 * into the owner, back-fills zero closes, rescales turnover by a unit divisor, and returns one
 * single-bar group per day. It also fills the line points and a thinned set of x labels.
 * onPostExecute adds two legend rows with toggle listeners, configures both charts and the board's
 * ranges, then shows the board; a null result leaves it hidden.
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

final class SharePriceLoadTask extends AsyncTask
{
    private final SharePriceChartView owner;
    private final BaseActivity activity;

    SharePriceLoadTask(SharePriceChartView sharePrice, BaseActivity activity)
    {
        this.owner = sharePrice;
        this.activity = activity;
    }

    /**
     * params[0] is the JSON text. The method returns null when the outer parse throws, an empty
     * list when no rows come back, and otherwise one DataBar[1] per row.
     */
    private List parseSharePrices(String... params)
    {
        try
        {
            JSONObject jsonObj = new JSONObject(params[0]);
            // A failure among these header reads is only logged; every field after the failing one
            // keeps its previous value.
            try
            {
                this.owner.maxTradValue = Double.parseDouble(JsonUtils.getString(jsonObj, "maxtradvalue"));
                this.owner.minTradValue = Double.parseDouble(JsonUtils.getString(jsonObj, "mintradvalue"));
                this.owner.maxValue = Double.parseDouble(JsonUtils.getString(jsonObj, "maxvalue"));
                this.owner.minValue = Double.parseDouble(JsonUtils.getString(jsonObj, "minvalue"));
                this.owner.source = JsonUtils.getString(jsonObj, "source");
                this.owner.turnoverLabel = JsonUtils.getString(jsonObj, "TurnoverValueBar");
                this.owner.closePriceLabel = JsonUtils.getString(jsonObj, "ClosePriceLine");
                this.owner.turnoverUnit = JsonUtils.getString(jsonObj, "turnoverUnit");
                this.owner.closeUnit = JsonUtils.getString(jsonObj, "closeUnit");
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            List resultList = JsonMapListBuilder.toMapList(new String[] { "TurnoverValue", "dtime", "ClosePrice" },
                new String[] { "TurnoverValue", "dtime", "ClosePrice" }, JsonUtils.getJsonArray(jsonObj, "sharePriceCharts"));

            ArrayList result = new ArrayList();

            if ((resultList == null) || (resultList.size() == 0))
            {
                return result;
            }

            // This pass runs forward before any plotting, so a filled row feeds the next one:
            // closes of 10.5, 0, 0 become 10.5, 10.5, 10.5. A zero in the first row stays 0, and a
            // missing ClosePrice ends the parse with NullPointerException.
            for (int i = 0; i < resultList.size(); i++)
            {
                HashMap row = (HashMap) resultList.get(i);
                // 收盘价为 0 时沿用前一条的收盘价
                if (i > 0 && Double.parseDouble((String) row.get("ClosePrice")) == 0.0D)
                {
                    row.put("ClosePrice", (String) ((HashMap) resultList.get(i - 1)).get("ClosePrice"));
                }
            }

            this.owner.xLabels = new ArrayList();
            this.owner.dataCount = resultList.size();

            // Only the turnover range is formatted, with no headroom. The closing-price range
            // passes through unchanged, and closing prices are never divided.
            String[] processResult = ChartHelper.formatAxisValues(this.owner.maxTradValue, this.owner.minTradValue);

            // Index 3 is the divisor for turnover values, index 2 the unit text for the y-axis
            // title, and indices 0 and 1 the new turnover range.
            double unitDivisor = Double.parseDouble(processResult[3]);
            this.owner.maxTradValue = Double.parseDouble(processResult[0]);
            this.owner.minTradValue = Double.parseDouble(processResult[1]);
            this.owner.unitLabel = processResult[2];

            this.owner.linePoints = new ArrayList();

            for (int i = 0; i < resultList.size(); i++)
            {
                DataBar[] dataBars = new DataBar[1];

                HashMap hashmap1 = (HashMap) resultList.get(i);
                double closingPrice = Double.parseDouble((String) hashmap1.get("ClosePrice"));

                // Only the last day's point gets label text and flag 1; earlier points get an
                // empty label and flag 2. Positions start at x = 3, so day i sits at i + 3.
                if (i == resultList.size() - 1)
                {
                    this.owner.linePoints.add(new DataPoint(DecimalUtils.formatDoubleOneDecimal(closingPrice), i + 3,
                        (float) closingPrice, 1));
                } else
                {
                    this.owner.linePoints.add(new DataPoint("", i + 3, (float) closingPrice, 2));
                }

                double tradingValue = Double.parseDouble((String) hashmap1.get("TurnoverValue")) / unitDivisor;

                // Only the final bar carries a value label. With a divisor of 10000, a turnover of
                // 35000 plots as 3.5.
                if (i == resultList.size() - 1)
                {
                    dataBars[0] = new DataBar(i + 3, (float) tradingValue, this.activity.getResources().getColor(
                        R.color.red), DecimalUtils.formatDoubleTwoDecimals(tradingValue));
                } else
                {
                    dataBars[0] = new DataBar(i + 3, (float) tradingValue, this.activity.getResources().getColor(
                        R.color.red), "");
                }

                // Labels fall on every 22nd day counted back from the last day, so the last day
                // always gets one. For 50 days the remainder is 6, which labels days 6, 28 and 50
                // (i = 5, 27, 49, at x = 8, 30, 52).
                int fullGroups = resultList.size() / 22;
                int remainder = resultList.size() - fullGroups * 22;

                if ((i + 1) % 22 == remainder)
                {
                    this.owner.xLabels.add(new DataTxtLabel(i + 3, (String) hashmap1.get("dtime")));
                }

                result.add(dataBars);
            }

            return result;
        } catch (JSONException | NumberFormatException | NullPointerException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * execute receives a String[], which becomes the varargs array itself, so this cast holds.
     */
    protected final Object doInBackground(Object... params)
    {
        return parseSharePrices((String[]) params);
    }

    /**
     * Runs on the main thread; barChart and lineChart are created here before any legend touch can
     * be dispatched.
     */
    protected final void onPostExecute(Object obj)
    {
        List groups = (List) obj;
        super.onPostExecute(groups);

        if (groups != null)
        {
            SharePriceChartView chart = this.owner;
            BaseActivity activity = this.activity;

            // The two legend rows are turnover (red, checked, matching turnoverVisible = 2) and
            // then closing price (green, unchecked, matching closeVisible = 1). The line below is
            // drawn green, like row 1's dot.
            for (int i = 0; i < 2; i++)
            {
                // 图例相关
                View v = LayoutInflater.from(activity).inflate(R.layout.financiallengend, null);
                ImageButton imgbutton = (ImageButton) v.findViewById(R.id.image);
                CircleView circleView = (CircleView) v.findViewById(R.id.cv_shape);

                if (i == 0)
                {
                    circleView.setColor(this.activity.getResources().getColor(R.color.red));
                } else
                {
                    circleView.setColor(this.activity.getResources().getColor(R.color.green));
                }

                TextView textView = (TextView) v.findViewById(R.id.text);
                imgbutton.setFocusable(true);
                imgbutton.setFocusableInTouchMode(true);
                imgbutton.requestFocus();
                imgbutton.requestFocusFromTouch();

                if (i == 0)
                {
                    textView.setText(chart.turnoverLabel);
                    imgbutton.setImageResource(R.drawable.check_on);
                    imgbutton.setOnTouchListener(new TurnoverToggleListener(chart, imgbutton));
                } else
                {
                    imgbutton.setImageResource(R.drawable.check_off);

                    textView.setText(chart.closePriceLabel);
                    imgbutton.setOnTouchListener(new ClosePriceToggleListener(chart, imgbutton));
                }

                chart.legendLayout.addView(v);
            }

            // The title is bare 金额 when no unit came back, otherwise it carries the unit in
            // brackets.
            String yAxisLabel = StringUtils.isEmpty(chart.unitLabel) ? "金额" : new StringBuilder("金额(").append(chart.unitLabel).append(")").toString();

            ChartHelper.styleBoard(activity, chart.board, chart.dataCount + 1, yAxisLabel, "元/股", "",
                chart.xLabels, chart.colorMode);

            chart.barChart = new BarChart();
            chart.barChart.setDatasets(groups);

            chart.barChart.getLabelPaint().setTextSize(30.0F * AppManager.getDensity());
            // Sizes are scaled by AppManager.getDensity(): at 3.0 the minimum padding is 6 and the
            // label text size is 90.
            chart.barChart.setBarMinPadding(2.0F * AppManager.getDensity());
            // Slot 0 is the only bar per day, consistent with the checked turnover row; only the
            // last bar has non-empty label text.
            chart.barChart.setShowLabelByIndex(0, true);
            chart.barChart.getZeroYPaint().setStrokeWidth(5.0F * AppManager.getDensity());

            chart.lineChart = new LineChart();
            chart.lineChart.setPointSize((int) (7.0F * AppManager.getDensity()));
            chart.lineChart.setLineWidth(5.0F * AppManager.getDensity());
            chart.lineChart.setLineColor(activity.getResources().getColor(R.color.green));
            chart.lineChart.getLabelPaint().setTextSize(30.0F * AppManager.getDensity());

            chart.lineChart.setDataSets(chart.linePoints);
            chart.lineChart.setPointInColor(activity.getResources().getColor(R.color.green));

            // The formatted turnover range comes first and the raw closing-price range second.
            // Unlike the financial chart's call, the first and last flags are false.
            ChartHelper.configureYAxes(activity, chart.maxTradValue, chart.minTradValue, chart.dataCount,
                chart.board, false, true, chart.maxValue, chart.minValue, false);

            // colorMode 1 applies tab_text to both charts; any other value recolours only the bar
            // chart's zero line and label paint.
            if (chart.colorMode == 1)
            {
                chart.barChart.getZeroYPaint().setColor(activity.getResources().getColor(R.color.tab_text));
                chart.barChart.getLabelPaint().setColor(activity.getResources().getColor(R.color.tab_text));
                chart.barChart.setLabelColor(activity.getResources().getColor(R.color.tab_text));
                chart.lineChart.setLabelColor(activity.getResources().getColor(R.color.tab_text));
            } else
            {
                chart.barChart.getZeroYPaint().setColor(
                    this.activity.getResources().getColor(R.color.financial_legend_border_color));
                chart.barChart.getLabelPaint().setColor(
                    this.activity.getResources().getColor(R.color.financial_legend_border_color));
            }

            chart.board.setLeftLabelPadding(DensityUtils.dpToPx(activity, 25.0F));
            chart.board.setRightLabelPadding(DensityUtils.dpToPx(activity, 25.0F));
            // The first day sits at x = 3, so a 50-day series spans x = 3 to 52 on this 72-wide
            // axis.
            chart.board.setxMax(72);
            chart.board.addChart(chart.barChart, 0);
            chart.board.addChart(chart.lineChart, 1);
            chart.board.setVisibility(View.VISIBLE);
            chart.board.postInvalidate();

            // source is null here if the header read failed before reaching it.
            owner.sourceView.setText(this.owner.source);
        }
    }
}
