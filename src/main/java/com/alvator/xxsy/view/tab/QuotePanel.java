/*
 * Shows a security's quote header and an optional price chart, and sets up timed refresh. The
 * constructor splits an '@'-separated key: part 0 is quote JSON for bindQuote, part 1 a chart key
 * (empty shows the placeholder instead) and part 2 the security code used for refetches. bindQuote
 * fills the text fields, colors the header by the sign of the change percent and reports the
 * trading day to updateHandler. A TradingTimer is created only while a SharedPreferences flag is
 * empty. A what=10 message on timerHandler starts it, and QuotePanelCallback re-binds fetched
 * quotes and sets the timer's flags.
 */
package com.alvator.xxsy.view.tab;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.TradingTimer;
import com.alvator.xxsy.view.finance.SharePriceChartView;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public final class QuotePanel {

	BaseActivity activity;
	public View rootView;

	private RelativeLayout headerLayout;
	private RelativeLayout chartContainer;
	private RelativeLayout placeholderLayout;
	private ImageButton actionButton;
	private TextView priceText;
	private TextView modelText;
	private TextView changeText;
	private TextView changePctText;
	private TextView prevCloseText;
	private TextView rangeText;
	private TextView volumeText;
	private TextView amountText;

	private TextView titleText;
	private TextView statusText;
	private TextView volumeLabel;
	private TextView amountLabel;

	private SharePriceChartView chartView;

	/**
	 * This is the third '@' part of the constructor key. QuotePanelHandler sends it as the
	 * secuCode request parameter.
	 */
	String secuCode;
	/**
	 * The owner's handler. It receives the what=500 message carrying the timer and the what=10 or
	 * 11 status messages from bindQuote.
	 */
	private Handler updateHandler;

	public QuotePanel(BaseActivity activity, String key, Handler handler) {
		this.activity = activity;
		this.updateHandler = handler;
		this.rootView = LayoutInflater.from(this.activity).inflate(R.layout.quote_panel, null);
		this.headerLayout = (RelativeLayout) rootView.findViewById(R.id.header_layout);
		this.chartContainer = (RelativeLayout) rootView.findViewById(R.id.chart_container);
		this.placeholderLayout = (RelativeLayout) rootView.findViewById(R.id.placeholder_layout);
		this.actionButton = (ImageButton) rootView.findViewById(R.id.action_button);
		this.placeholderLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		this.priceText = (TextView) rootView.findViewById(R.id.newPrice);
		this.modelText = (TextView) rootView.findViewById(R.id.model);
		this.changeText = (TextView) rootView.findViewById(R.id.changeOfPrice);
		this.changePctText = (TextView) rootView.findViewById(R.id.changePCT);
		this.prevCloseText = (TextView) rootView.findViewById(R.id.prevClosePrice);
		this.rangeText = (TextView) rootView.findViewById(R.id.price_range);
		this.volumeText = (TextView) rootView.findViewById(R.id.turnoverVolume);
		this.amountText = (TextView) rootView.findViewById(R.id.turnoverValue);
		this.titleText = (TextView) rootView.findViewById(R.id.title);
		this.statusText = (TextView) rootView.findViewById(R.id.status);
		this.volumeLabel = (TextView) rootView.findViewById(R.id.volume_label);
		this.amountLabel = (TextView) rootView.findViewById(R.id.amount_label);
		// The key needs at least three parts or parts[2] throws. String.split drops trailing empty
		// strings, so a key like "json@@" yields one part and fails on parts[1], while
		// "json@@code" still works with an empty chart key.
		String[] parts = key.split("@");
		bindQuote(parts[0]);
		this.secuCode = parts[2];
		if (!StringUtils.isEmpty(parts[1])) {
			this.chartContainer.setVisibility(View.VISIBLE);
			String key1 = parts[1];
			if (this.chartView == null) {
				this.chartView = new SharePriceChartView(this.activity, key1);
			}
			this.chartContainer.addView(this.chartView.rootView);
		} else {
			this.placeholderLayout.setVisibility(View.VISIBLE);
		}

		// 判断SharedPreferences里面是否有“FIRST_FRESH_COMPANY”键，keyName：IS_FIRST
		boolean isFirstFresh = StringUtils.isEmpty(
				PrefsReader.getString2(
						this.activity.getApplicationContext(),
						"FIRST_FRESH_COMPANY", "IS_FIRST"));
		// The flag is written right after this, so only a panel built while the stored value is
		// empty gets a TradingTimer. Later panels keep refreshState null, which QuotePanelCallback
		// checks for.
		if (isFirstFresh) {
			this.refreshState = new TradingTimer(this.timerHandler);
			Message message1 = Message.obtain();
			message1.obj = this.refreshState;
			// what=500 hands the TradingTimer object itself to the owner's handler.
			message1.what = 500;
			this.updateHandler.sendMessage(message1);
			Message message2 = Message.obtain();
			message2.what = 10;
			// The delay is the stored TIMERTASK_TIMES value, the same value QuotePanelHandler
			// passes to start() when this what=10 arrives.
			this.timerHandler.sendMessageDelayed(
					message2,
					PrefsReader.getInt2(this.activity, "TIMERTASK",
							"TIMERTASK_TIMES"));
			PrefsWriter.putString(this.activity.getApplicationContext(),
					"FIRST_FRESH_COMPANY", "IS_FIRST", "is_first");
		}

	}

	/**
	 * Takes the quote as a JSON string, or an empty string to show zero placeholders. Prices are
	 * formatted with "######0.00", so 12.3456 shows as 12.35 and 0.5 as 0.50. Other fields are
	 * shown as given. The coloring and the message to updateHandler run whichever branch was
	 * taken.
	 */
	final void bindQuote(String key) {
		String tradingDay = "";
		if (!StringUtils.isEmpty(key)) {
			try {
				JSONObject jobj1 = new JSONObject(key);
				tradingDay = JsonUtils.getString(jobj1, "tradingDay");

				// Double.parseDouble throws NumberFormatException for a non-numeric price string,
				// and the JSONException catch below does not catch it.
				this.priceText.setText(new DecimalFormat("######0.00")
						.format(Double.parseDouble(JsonUtils.getString(jobj1, "newPrice"))));
				this.modelText.setText(JsonUtils.getString(jobj1, "model"));
				this.changeText.setText(new DecimalFormat("######0.00")
						.format(Double.parseDouble(JsonUtils.getString(jobj1, "changeOfPrice"))));
				this.changePctText.setText(JsonUtils.getString(jobj1, "changePCT"));
				this.prevCloseText.setText(new DecimalFormat("######0.00")
						.format(Double.parseDouble(JsonUtils.getString(jobj1, "prevClosePrice"))));

				String lowPrice = new DecimalFormat("######0.00")
						.format(Double.parseDouble(JsonUtils.getString(jobj1, "lowPrice")));

				String highPrice = new DecimalFormat("######0.00")
						.format(Double.parseDouble(JsonUtils.getString(jobj1, "highPrice")));

				this.rangeText.setText(new StringBuilder(String.valueOf(lowPrice))
						.append("~").append(highPrice).toString());

				this.volumeText.setText(JsonUtils.getString(jobj1, "turnoverVolume"));
				this.amountText.setText(JsonUtils.getString(jobj1, "turnoverValue"));
				this.volumeLabel.setText(new StringBuilder(
						String.valueOf(this.activity.getResources().getString(R.string.volume)))
						.append("(")
						.append(JsonUtils.getString(jobj1, "volumeUnit"))
						.append(")")
						.toString());
				this.amountLabel.setText(new StringBuilder(
						String.valueOf(this.activity.getResources().getString(R.string.amount)))
						.append("(")
						.append(JsonUtils.getString(jobj1, "turnoverUnit"))
						.append(")")
						.toString());

			} catch (JSONException e) {
				// After a JSON error, fields already set keep their new text and the rest keep
				// their old text. If the JSON itself failed to parse, tradingDay stays empty.
				e.printStackTrace();
			}
		} else {
			this.priceText.setText("0.00");
			this.modelText.setText("- -");
			this.changeText.setText("0.0");
			this.changePctText.setText("0.0");
			this.prevCloseText.setText("0.0");
			this.rangeText.setText("0.0~0.0");
			this.volumeText.setText("0.0");
			this.amountText.setText("0.0");
		}

		// The message always carries the trading day under "time", which is empty when the key was
		// empty.
		Message msg = Message.obtain();
		Bundle bundle = new Bundle();
		bundle.putString("time", tradingDay);
		msg.setData(bundle);

		// The direction comes from a '-' anywhere in the shown change-percent text. A negative
		// value selects green and what=10; anything else, including the "0.0" placeholder, selects
		// red and what=11.
		if (this.changePctText.getText().toString().contains("-")) {
			this.headerLayout.setBackgroundColor(this.activity
					.getResources().getColor(R.color.green));
			this.statusText.setText(this.activity.getResources().getString(R.string.status_closing));
			this.statusText.setTextColor(this.activity.getResources().getColor(R.color.green));
			this.titleText.setTextColor(this.activity.getResources().getColor(R.color.green));
			this.changePctText.setTextColor(this.activity.getResources().getColor(R.color.green));
			this.changeText.setTextColor(this.activity.getResources().getColor(R.color.green));
			msg.what = 10;
		} else {
			this.headerLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.red));
			this.statusText.setText(this.activity.getResources().getString(R.string.status_trading));
			this.statusText.setTextColor(this.activity.getResources().getColor(R.color.red));
			this.titleText.setTextColor(this.activity.getResources().getColor(R.color.red));
			this.changePctText.setTextColor(this.activity.getResources().getColor(R.color.red));
			this.changeText.setTextColor(this.activity.getResources().getColor(R.color.red));
			msg.what = 11;
		}
		this.updateHandler.sendMessage(msg);
	}

	/**
	 * Field initializers run before the constructor body, so timerHandler already exists when the
	 * constructor posts to it, even though it is declared last.
	 */
	private Handler timerHandler = new QuotePanelHandler(this);
	TradingTimer refreshState;

}
