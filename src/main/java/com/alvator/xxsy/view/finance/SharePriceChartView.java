/*
 * Holds the share-price chart as shared state. The constructor inflates the cross-chart layout at
 * five twelfths of the screen height, hides the board, wires the legend and label touch handlers,
 * and starts SharePriceLoadTask with the JSON. The task fills the ranges, labels and chart objects
 * here, and the turnover and closing-price toggle listeners later flip turnoverVisible and
 * closeVisible.
 */
package com.alvator.xxsy.view.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

import java.util.List;

public final class SharePriceChartView
{
    /**
     * 展示视图
     */
    public View rootView;

    /**
     * 组件
     */
    TextView sourceView;
    BaseBoard board;
    LineChart lineChart;
    BarChart barChart;

    int colorMode;

    String source;

    int dataCount = 0;

    List xLabels;
    List linePoints;

    LinearLayout legendLayout;

    String turnoverLabel;
    String closePriceLabel;

    String unitLabel = "";

    /**
     * 可见性控制变量（2 显示，1 隐藏）
     */
    int turnoverVisible = 2;
    int closeVisible = 1;

    /**
     * maxValue/minValue hold the closing-price range and maxTradValue/minTradValue the turnover
     * range. The task replaces the turnover range with its formatted values.
     */
    double maxValue;
    double minValue;

    double maxTradValue;
    double minTradValue;
    String turnoverUnit;
    String closeUnit;

    public SharePriceChartView(BaseActivity baseActivity, String jsonData)
    {
        rootView = LayoutInflater.from(baseActivity).inflate(R.layout.crosschart, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.FILL_PARENT, (baseActivity.screenHeight / 12) * 5);
        rootView.setLayoutParams(layoutParams);

        board = (BaseBoard) rootView.findViewById(R.id.chart);
        board.setVisibility(View.INVISIBLE);

        // 图例布局
        legendLayout = (LinearLayout) rootView.findViewById(R.id.legends_layout);

        // 注解视图
        sourceView = (TextView) rootView.findViewById(R.id.label);

        legendLayout.setOnTouchListener(new SharePriceChartTouchListener(this));

        sourceView.setOnTouchListener(new SharePriceLabelTouchListener(this));

        SharePriceLoadTask loadTask = new SharePriceLoadTask(this, baseActivity);
        loadTask.execute(new String[] { jsonData });
    }
}
