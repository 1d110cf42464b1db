/*
 * Holds the shared state and views for the ownership structure chart card. The constructor
 * inflates the same chart layout that FinanceSummaryView uses, sets a fixed title, hides the
 * details text and wires OwnershipTouchListener to the arrow button. loadData sends companyCode to
 * the ownership endpoint, and OwnershipCallback fills titleText, chartContainer and emptyLayout
 * from the reply. Nothing is requested until loadData is called.
 */
package com.alvator.xxsy.view.company;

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
import com.alvator.xxsy.view.finance.ShareholderPieView;

import java.util.HashMap;

public final class OwnershipView {
   BaseActivity activity;
   private String companyCode;
   String detailCode;
   ImageButton arrowButton;
   TextView moreText;
   RelativeLayout chartContainer;
   RelativeLayout emptyLayout;
   /**
    * Built by OwnershipCallback on the first successful load; null until then.
    */
   ShareholderPieView structureView;
   TextView titleText;
   public View view;
   /**
    * Public flag set true in the constructor; this class does not read it.
    */
   public boolean needsLoad;
   private TextView hiddenText;
   private ImageButton closeButton;
   /**
    * Set false in the constructor and not read within this class.
    */
   private boolean loaded;

   public OwnershipView(BaseActivity baseActivity, String companyCode, String detailCode) {
      super();
      this.loaded = false;
      this.needsLoad = true;
      this.activity = baseActivity;
      this.companyCode = companyCode;
      this.detailCode = detailCode;
      this.view = LayoutInflater.from(this.activity).inflate(R.layout.item_chart_view, null);
      this.titleText = view.findViewById(R.id.tv_function_name);
      this.titleText.setText("股权结构");
      this.arrowButton = view.findViewById(R.id.ib_spread);
      // This layout's details text is looked up only so that it can be hidden below.
      this.hiddenText = view.findViewById(R.id.tv_details);
      // The sub-title view is what OwnershipTouchListener passes on as moreText.
      this.moreText = view.findViewById(R.id.tv_sub_title);
      this.chartContainer = view.findViewById(R.id.rl_chart_container);
      this.emptyLayout = view.findViewById(R.id.ll_empty_layout);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT for the empty-state layout.
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
      this.emptyLayout.setLayoutParams(layoutParams);
      this.closeButton = view.findViewById(R.id.ib_delete);
      this.hiddenText.setVisibility(View.GONE);
      this.arrowButton.setFocusable(true);
      this.arrowButton.setFocusableInTouchMode(true);
      this.arrowButton.requestFocus();
      this.arrowButton.requestFocusFromTouch();
      this.arrowButton.setOnTouchListener(new OwnershipTouchListener(this));
   }

   public final void loadData() {
      // Each call starts a new request; a repeated call updates the title but keeps the first
      // chart, because OwnershipCallback builds the chart only once.
      HashMap requestParams = RequestParamUtils.toHashMap(new String[]{"companyCode"}, new String[]{this.companyCode});
      JSONObjectAsyncTasker jsonObjectAsyncTasker = new JSONObjectAsyncTasker(this.activity, ServerUrls.ownershipStructureUrl, new OwnershipCallback(this), true);
      jsonObjectAsyncTasker.execute(new HashMap[]{requestParams});
   }
}
