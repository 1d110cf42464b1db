/*
 * Holds the financial summary chart card for one company and the state its helper classes share.
 * The constructor only inflates and wires views: FinanceDetailTouchListener on the details text,
 * FinanceChartTouchListener on the arrow button, and FinanceTitleTouchListener on the chart
 * container. No request is sent until loadFinanceSummary is called; it posts companyCode and hands
 * the response to FinanceSummaryCallback. The info string is "@"-separated, and its fields 2 and 3
 * are read by the request and the listeners.
 */
package com.alvator.xxsy.view.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.view.finance.FinancialChartView;

import java.util.HashMap;

public final class FinanceSummaryView {
   BaseActivity activity;
   /**
    * Created by FinanceSummaryCallback on the first successful load and reused on later loads.
    */
   FinancialChartView chartView;
   Handler handler;
   /**
    * Raw "@"-separated stock info; the listeners read fields 2 and 3, so it needs at least four
    * fields.
    */
   String info;
   ImageButton arrowButton;
   RelativeLayout chartContainer;
   RelativeLayout emptyLayout;
   TextView moreText;
   TextView subText;
   TextView titleText;
   /**
    * Set true in the constructor and not read within this class.
    */
   public boolean visible;
   public View view;
   private ImageButton closeButton;
   private RelativeLayout contentLayout;

   public FinanceSummaryView(BaseActivity baseActivity, String stockInfo, Handler handler) {
      super();
      this.visible = true;
      this.activity = baseActivity;
      this.handler = handler;
      this.info = stockInfo;
      this.view = LayoutInflater.from(this.activity).inflate(R.layout.item_chart_view, null);
      this.contentLayout = view.findViewById(R.id.rl_container);
      this.contentLayout.setVisibility(View.VISIBLE);
      this.titleText = view.findViewById(R.id.tv_function_name);
      this.arrowButton = view.findViewById(R.id.ib_spread);
      this.moreText = view.findViewById(R.id.tv_details);
      this.subText = view.findViewById(R.id.tv_sub_title);
      this.chartContainer = view.findViewById(R.id.rl_chart_container);
      this.emptyLayout = view.findViewById(R.id.ll_empty_layout);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT for the empty-state layout.
      RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, -2);
      this.emptyLayout.setLayoutParams(param);
      this.closeButton = view.findViewById(R.id.ib_delete);
      // Makes the arrow button focusable even in touch mode and requests focus for it.
      this.arrowButton.setFocusable(true);
      this.arrowButton.setFocusableInTouchMode(true);
      this.arrowButton.requestFocus();
      this.arrowButton.requestFocusFromTouch();
      this.moreText.setOnTouchListener(new FinanceDetailTouchListener( this));
      this.arrowButton.setOnTouchListener(new FinanceChartTouchListener(this));
      this.chartContainer.setOnTouchListener(new FinanceTitleTouchListener(this));
   }

   public final void loadFinanceSummary() {
      // Each call creates and runs a new task, and FinanceSummaryCallback clears and refills the
      // chart container on every successful reply.
      JSONObjectAsyncTasker asyncTasker = new JSONObjectAsyncTasker(this.activity, ServerUrls.financialSummaryChatUrl, new FinanceSummaryCallback(this), true);
      // info is "@"-separated; index 2 holds the company code
      String[] params = this.info.split("@");
      asyncTasker.execute(new HashMap[]{RequestParamUtils.toHashMap(new String[]{"companyCode"}, new String[]{params[2]})});
   }
}
