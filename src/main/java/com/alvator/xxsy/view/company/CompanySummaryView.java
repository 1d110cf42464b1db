/*
 * Shows a company summary card (name, industry, icon, intro) with a "more" link. The constructor
 * inflates the layout and wires SummaryTouchListener to moreText. When roundShareId is non-empty,
 * it starts a SummaryLoadTask, which fills the four String fields in the background and then
 * pushes them into the text and image views. SummaryTouchListener later reads the same four fields
 * to open the detail screen.
 */
package com.alvator.xxsy.view.company;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.StringUtils;

public final class CompanySummaryView {
   /**
    * These four strings are written by SummaryLoadTask and stay null until it has parsed its
    * input.
    */
   String briefIntro;
   String chiName;
   BaseActivity activity;
   String industryIcon;
   ImageView iconView;
   String industryName;
   TextView introText;
   TextView moreText;
   TextView industryText;
   TextView nameText;
   public View view;
   private Handler handler;
   private ImageButton closeButton;
   private RelativeLayout contentLayout;

   public CompanySummaryView(BaseActivity baseActivity, Handler handler, String roundShareId) {
      super();
      this.activity = baseActivity;
      this.handler = handler;
      this.view = LayoutInflater.from(this.activity).inflate(R.layout.item_company_summary_view, null);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card takes the full width and the
      // height of its content.
      RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-1, -2);
      this.view.setLayoutParams(param);
      this.nameText = view.findViewById(R.id.tv_company_name);
      this.moreText = view.findViewById(R.id.tv_more);
      this.industryText = view.findViewById(R.id.tv_industry_name);
      this.iconView = view.findViewById(R.id.iv_company_pic);
      this.introText = view.findViewById(R.id.tv_summary_content);
      this.contentLayout = view.findViewById(R.id.ll_empty_layout);
      this.closeButton = view.findViewById(R.id.ib_delete);
      this.moreText.setOnTouchListener(new SummaryTouchListener(this));
      // With an empty roundShareId, no load is started, so the empty layout is shown and the more
      // link is hidden instead.
      if (StringUtils.isEmpty(roundShareId)) {
         this.contentLayout.setVisibility(View.VISIBLE);
         this.moreText.setVisibility(View.GONE);
      } else {
         // SummaryLoadTask parses this string directly as a JSON object.
         new SummaryLoadTask(this).execute(new String[]{roundShareId});
      }
   }
}
