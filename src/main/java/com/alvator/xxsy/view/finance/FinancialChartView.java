/*
 * Holds the financial summary chart as shared state. The constructor inflates the cross-chart
 * layout, hides the board, wires touch handlers and starts FinancialLoadTask. That task parses the
 * JSON off the main thread, writes axis ranges, labels and point lists into these package-private
 * fields, and then builds the bar and line charts. Later, the legend toggle listeners read
 * barChart, lineChart and the three visibility flags and flip them.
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

public final class FinancialChartView
{
    /**
     * 展示视图
     */
    public View rootView;

    int colorMode;

    /**
     * 界面组件
     */
    TextView sourceView;
    BaseBoard board;
    LineChart lineChart;
    BarChart barChart;
    LinearLayout legendLayout;

    int dataCount = 0;

    List xLabels;
    List linePoints;

    String unitLabel = "";
    String source;
    String revenueLabel;
    String profitLabel;
    String fzlLabel;

    /**
     * 可见性控制变量（2 显示，1 隐藏）
     */
    int revenueVisible = 2;
    int profitVisible = 1;
    int fzlVisible = 1;

    double maxValue;
    double minValue;
    double maxFzlValue;
    double minFzlValue;

    public FinancialChartView(BaseActivity baseActivity, String jsonData)
    {
        View v = LayoutInflater.from(baseActivity).inflate(
                R.layout.crosschart, null);
        this.rootView = v;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                (baseActivity.screenHeight / 12) * 6);
        v.setLayoutParams(layoutParams);

        this.board = ((BaseBoard) v.findViewById(R.id.chart));
        // It stays invisible until FinancialLoadTask sets it VISIBLE, so it is never shown when
        // parsing fails.
        this.board.setVisibility(View.INVISIBLE);

        // 图例布局
        this.legendLayout = ((LinearLayout) v.findViewById(R.id.legends_layout));
        // 注解视图
        this.sourceView = ((TextView) v.findViewById(R.id.label));

        this.legendLayout.setOnTouchListener(new FinancialChartTouchListener(this));

        ((TextView) v.findViewById(R.id.label)).setOnTouchListener(new FinancialLabelTouchListener(this));

        FinancialLoadTask loadTask = new FinancialLoadTask(this, baseActivity);
        loadTask.execute(new String[] { jsonData });
    }
}
