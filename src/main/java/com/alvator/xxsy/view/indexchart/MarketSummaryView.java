/*
 * Shows an index's summary figures. initViews inflates the layout and looks up the text views.
 * bindData fills them from JSON and colours the change fields by the sign of the change ratio, so
 * initViews must run first. The three-argument constructor also sets up periodic refresh, but only
 * while a stored preference flag is empty. It then creates a TradingTimer driven by
 * SummaryTimerHandler, hands the timer to the caller's handler and schedules the timer's start.
 * Finally it writes the flag so later instances skip this step.
 */
package com.alvator.xxsy.view.indexchart;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.TradingTimer;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public final class MarketSummaryView {
    /**
     * Without a callback handler no timer is created, so refresher stays null.
     */
    public MarketSummaryView(BaseActivity activity, String data) {
        this.timerHandler = new SummaryTimerHandler(this);
        this.activity = activity;
        this.initViews();
        this.bindData(data);
    }

    public MarketSummaryView(BaseActivity activity, String data, Handler callbackHandler) {
        this.timerHandler = new SummaryTimerHandler(this);
        this.activity = activity;
        this.callbackHandler = callbackHandler;
        this.initViews();
        this.bindData(data);
        // Only the first instance with an empty flag schedules refreshing, because the flag is
        // written at the end of this block.
        if (StringUtils.isEmpty(PrefsReader.getString2(activity.getApplicationContext(), "FIRST_FRESH_INFOMATION", "IS_FIRST"))) {
            this.refresher = new TradingTimer(this.timerHandler);
            Message registerMessage = Message.obtain();
            registerMessage.obj = this.refresher;
            // Message 300 carries the timer object to the caller's handler.
            registerMessage.what = 300;
            callbackHandler.sendMessage(registerMessage);
            Message startMessage = Message.obtain();
            startMessage.what = 10;
            // Message 10 makes SummaryTimerHandler start the timer. The delay is the stored
            // TIMERTASK_TIMES value, the same value later passed to start.
            this.timerHandler.sendMessageDelayed(startMessage, PrefsReader.getInt2(activity, "TIMERTASK", "TIMERTASK_TIMES"));
            PrefsWriter.putString(activity.getApplicationContext(), "FIRST_FRESH_INFOMATION", "IS_FIRST", "is_first");
        }
    }

    private void initViews() {
        this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.market_maker_data, null);
        this.latestIndexView = (TextView) this.rootView.findViewById(R.id.market_maker_latest);
        this.openIndexView = (TextView) this.rootView.findViewById(R.id.market_maker_open);
        this.changeView = (TextView) this.rootView.findViewById(R.id.market_maker_change);
        this.changeRatioView = (TextView) this.rootView.findViewById(R.id.market_maker_change_ratio);
        this.highView = (TextView) this.rootView.findViewById(R.id.market_maker_high);
        this.lowView = (TextView) this.rootView.findViewById(R.id.market_maker_low);
        this.volumeView = (TextView) this.rootView.findViewById(R.id.market_maker_volume);
        this.turnoverView = (TextView) this.rootView.findViewById(R.id.market_maker_turnover);
        this.trendLabel = (TextView) this.rootView.findViewById(R.id.summary_trend_txt);
        this.trendValueView = (TextView) this.rootView.findViewById(R.id.summary_ratio1);
        this.volumeUnitView = (TextView) this.rootView.findViewById(R.id.summary_volume_txt);
        this.turnoverUnitView = (TextView) this.rootView.findViewById(R.id.summary_turnover);
    }

    /**
     * Only the text before the first "@" is parsed; a string with no "@" is parsed whole. A
     * JSONException is printed and leaves the views as far as they were filled. Other exceptions,
     * such as a number that fails to parse, go on to the caller.
     */
    final void bindData(String data) {
        try {
            String[] parts = data.split("@");
            JSONObject json = new JSONObject(parts[0]);
            if (json.length() != 0) {
                // "######0.00" always gives two decimals and at least one integer digit, for
                // example 0.5 shows as "0.50" and 3021.456 as "3021.46".
                this.latestIndexView.setText(new DecimalFormat("######0.00").format(Double.parseDouble(JsonUtils.getString(json, "latest_index"))));
                this.openIndexView.setText(new DecimalFormat("######0.00").format(Double.parseDouble(JsonUtils.getString(json, "open_index"))));
                this.changeView.setText(new DecimalFormat("######0.00").format(Double.parseDouble(JsonUtils.getString(json, "net_change_volume"))));
                // The ratio is shown as received because the sign check below reads this text.
                this.changeRatioView.setText(JsonUtils.getString(json, "net_change_ratio"));
                this.highView.setText(new DecimalFormat("######0.00").format(Double.parseDouble(JsonUtils.getString(json, "high_index"))));
                this.lowView.setText(new DecimalFormat("######0.00").format(Double.parseDouble(JsonUtils.getString(json, "low_index"))));
                this.volumeView.setText(JsonUtils.getString(json, "volume"));
                this.turnoverView.setText(JsonUtils.getString(json, "turnover"));
                TextView volumeLabel = this.volumeUnitView;
                StringBuilder volumeText = new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.volume)));
                // Produces the volume string followed by the unit in brackets, for example
                // "<volume>(unit)".
                volumeLabel.setText(volumeText.append("(").append(JsonUtils.getString(json, "volumeUnit")).append(")").toString());
                TextView turnoverLabel = this.turnoverUnitView;
                StringBuilder turnoverText = new StringBuilder(String.valueOf(this.activity.getResources().getString(R.string.turnover)));
                turnoverLabel.setText(turnoverText.append("(").append(JsonUtils.getString(json, "turnoverUnit")).append(")").toString());
            } else {
                this.latestIndexView.setText("0.00");
                this.openIndexView.setText("0.00");
                this.changeView.setText("0.00");
                this.changeRatioView.setText("0.00");
                this.highView.setText("0.00");
                this.lowView.setText("0.00");
                this.volumeView.setText("0");
                this.turnoverView.setText("0");
            }

            // Any "-" in the ratio text selects the down text and colours. The placeholder "0.00"
            // counts as up.
            if (this.changeRatioView.getText().toString().contains("-")) {
                this.trendLabel.setText(this.activity.getString(R.string.trend_down));
                this.trendLabel.setTextColor(this.activity.getResources().getColor(R.color.market_drop));
                this.trendValueView.setTextColor(this.activity.getResources().getColor(R.color.market_drop));
                this.changeRatioView.setTextColor(this.activity.getResources().getColor(R.color.market_drop));
                this.changeView.setTextColor(this.activity.getResources().getColor(R.color.market_drop));
            } else {
                this.trendLabel.setText(this.activity.getString(R.string.trend_up));
                this.trendLabel.setTextColor(this.activity.getResources().getColor(R.color.market_up));
                this.trendValueView.setTextColor(this.activity.getResources().getColor(R.color.market_up));
                this.changeRatioView.setTextColor(this.activity.getResources().getColor(R.color.market_up));
                this.changeView.setTextColor(this.activity.getResources().getColor(R.color.market_up));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    BaseActivity activity;
    private Handler callbackHandler;
    private TextView changeRatioView;
    private TextView changeView;
    private TextView highView;
    private TextView latestIndexView;
    private TextView lowView;
    private TextView openIndexView;
    public View rootView;
    /**
     * Set only by the three-argument constructor on the first run; MarketMakerCallback sets its
     * flags.
     */
    TradingTimer refresher;
    private TextView trendLabel;
    private TextView trendValueView;
    private TextView turnoverUnitView;
    private TextView turnoverView;
    private TextView volumeUnitView;
    private TextView volumeView;
    /**
     * Receives the start message scheduled by the constructor and the timer's messages.
     */
    private Handler timerHandler;
}
