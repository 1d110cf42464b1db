/*
 * Shows a company header (logo, name and trade) from the "url", "name" and "trade" intent extras,
 * then starts a background thread running CompanySummaryTextRunnable with this activity. The
 * header is filled at once without waiting for that thread.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ImageLoaderHelper;

public class CompanySummaryActivity extends BaseActivity {
	private TextView nameView;
	private TextView tradeView;
	private ImageButton backButton;
	private ImageView logoView;
	/**
	 * Package-visible, unlike the other views, so other code in this package can reach it through
	 * the activity.
	 */
	TextView detailView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_summary);

		backButton = (ImageButton) findViewById(R.id.actionbar_left_button);
		nameView = (TextView) findViewById(R.id.tv_chicang_name);
		tradeView = (TextView) findViewById(R.id.tv_chicang_trade);
		logoView = (ImageView) findViewById(R.id.iv_chicang_logo);
		detailView = (TextView) findViewById(R.id.tv_chicang_summary_detail);
		// displayImageOnce gets the logo address straight from the "url" extra.
		ImageLoaderHelper.displayImageOnce(logoView, getIntent().getStringExtra("url"));
		nameView.setText(getIntent().getStringExtra("name"));
		tradeView.setText(getIntent().getStringExtra("trade"));

		// Runs off the main thread; the activity instance is its only input.
		new Thread(new CompanySummaryTextRunnable(this)).start();

		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
