/*
 * Inflates a card with two rows and acts as the click listener for both. A click on the news row
 * opens CompanyNewsActivity, and any other click opens CompanyReportActivity, each with a secuCode
 * extra. The code is read once, in the constructor, from the third '@'-separated field of
 * stockInfo.
 */
package com.alvator.xxsy.view.company;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.activity.CompanyNewsActivity;
import com.alvator.xxsy.activity.CompanyReportActivity;
import com.alvator.xxsy.utils.ActivityNavigator;

/**
 * Third card of the company page: rows that open this company's news and its research reports. Field 2 of
 * stockInfo is the secuCode passed to both pages.
 */
public final class CompanyNewsReportView implements View.OnClickListener {
   BaseActivity activity;
   String secuCode;
   public View view;

   public CompanyNewsReportView(BaseActivity baseActivity, String stockInfo) {
      super();
      this.activity = baseActivity;
      // stockInfo needs at least three '@'-separated fields, for example "a@b@600000" gives
      // 600000. Fewer fields throw ArrayIndexOutOfBoundsException.
      this.secuCode = stockInfo.split("@")[2];
      this.view = LayoutInflater.from(this.activity).inflate(R.layout.item_news_report_view, null);
      this.view.findViewById(R.id.company_news_row).setOnClickListener(this);
      this.view.findViewById(R.id.company_report_row).setOnClickListener(this);
   }

   @Override
   public final void onClick(View v) {
      Class<?> page = v.getId() == R.id.company_news_row ? CompanyNewsActivity.class : CompanyReportActivity.class;
      ActivityNavigator.startActivityWithExtras(this.activity, new Intent(this.activity, page), new String[]{"secuCode"}, new String[]{this.secuCode}, false);
   }
}
