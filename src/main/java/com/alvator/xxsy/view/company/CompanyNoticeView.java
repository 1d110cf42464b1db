/*
 * Shows a company's notice list. The constructor splits the "@"-separated stockInfo and keeps
 * field 2 as secuCode for NoticeTouchListener. It then either shows the empty layout or starts a
 * NoticeLoadTask on field 1, which later sets an adapter on listView. The package-visible fields
 * are the state that the listener classes and the task read and write.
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
import com.alvator.xxsy.adapter.MyListViewAdapter;
import com.alvator.xxsy.ui.MyScrollListView;
import com.alvator.xxsy.utils.StringUtils;

public final class CompanyNoticeView {
   BaseActivity activity;
   MyListViewAdapter adapter;
   Handler handler;
   MyScrollListView listView;
   String secuCode;
   TextView titleText;
   public View view;
   private RelativeLayout emptyLayout;
   private ImageButton closeButton;

   public CompanyNoticeView(BaseActivity baseActivity, String stockInfo) {
      super();
      this.activity = baseActivity;
      // At least three fields are required: "a@b@c" gives params[1] = "b" and secuCode = "c",
      // while fewer fields make the index below throw ArrayIndexOutOfBoundsException.
      String[] params = stockInfo.split("@");
      this.secuCode = params[2];
      this.view = LayoutInflater.from(this.activity).inflate(R.layout.item_news_view, null);
      this.listView = view.findViewById(R.id.lv_list);
      this.titleText = view.findViewById(R.id.tv_more);
      this.emptyLayout = view.findViewById(R.id.ll_empty_layout);
      this.closeButton = view.findViewById(R.id.ib_delete);
      this.titleText.setOnTouchListener(new NoticeTouchListener(this));
      this.listView.setOnItemClickListener(new NoticeItemClickListener(this));
      if (!StringUtils.isEmpty(params[1])) {
         new NoticeLoadTask(this).execute(new String[]{params[1]});
      } else {
         this.emptyLayout.setVisibility(View.VISIBLE);
      }
   }
}
