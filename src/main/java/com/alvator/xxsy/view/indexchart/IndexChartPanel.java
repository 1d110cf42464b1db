/*
 * Builds the index chart card. It inflates the panel layout and sets its height to five
 * thirteenths of the screen height. It keeps the chart board hidden, blocks touches on the legend
 * strip and the source line, and starts a VolumeDataTask with the raw data string and this panel.
 * The package-private fields hold the chart's parsed values and views so that other classes in the
 * package can fill and read them.
 */
package com.alvator.xxsy.view.indexchart;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbenor.chart.BaseBoard;
import com.obbenor.compoments.BarChart;
import com.obbenor.compoments.LineChart;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

import java.util.List;

public final class IndexChartPanel {
    public IndexChartPanel(BaseActivity activity, String data) {
        this.dataCount = 0;
        // The label toggles start at 2 (labels on) for bars and 1 (labels off) for the line. This
        // matches how the toggle listeners read these values.
        this.barToggle = 2;
        this.lineToggle = 1;
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.index_chart_panel, null);
        // Width -1 is MATCH_PARENT. The height divides before multiplying, so for a 1920 px screen
        // it is 1920 / 13 = 147, times 5 = 735 px.
        this.rootView.setLayoutParams(new LinearLayout.LayoutParams(-1, activity.screenHeight / 13 * 5));
        this.board = (BaseBoard) this.rootView.findViewById(R.id.index_chart);
        this.legendContainer = (LinearLayout) this.rootView.findViewById(R.id.legend_container);
        // INVISIBLE keeps the board's layout space while it is hidden.
        this.board.setVisibility(View.INVISIBLE);
        this.sourceView = (TextView) this.rootView.findViewById(R.id.data_source);
        this.legendContainer.setOnTouchListener(new ChartTouchConsumer2(this));
        this.sourceView.setOnTouchListener(new ConsumeTouchListener(this));
        (new VolumeDataTask(this, activity)).execute(new String[]{data});
    }

    List dateLabels;
    int dataCount;
    int barToggle;
    BarChart barChart;
    BaseBoard board;
    double maxRatio;
    double mainRatio;
    double maxVolume;
    double mainVolume;
    LinearLayout legendContainer;
    int lineToggle;
    String volumeBarText;
    String latestIndexText;
    List points;
    LineChart lineChart;
    String sourceText;
    TextView sourceView;
    String leftUnit;
    String rightUnit;
    int themeMode;
    public View rootView;
}
