/*
 * Builds the company detail list card from an "@"-separated info string: if the first field is
 * empty, it shows the empty-state layout; otherwise it starts a CompanyInfoLoadTask on that field,
 * which fills titleText and listLayout later.
 */
package com.alvator.xxsy.view.company;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;
import com.alvator.xxsy.utils.StringUtils;

public final class CompanyListView {
   /**
    * Package-visible so CompanyInfoLoadTask can append rows and set the title.
    */
   LinearLayout listLayout;
   TextView titleText;
   public View view;
   private RelativeLayout emptyLayout;
   private ImageButton closeButton;

   public CompanyListView(BaseActivity activity, String info) {
      super();
      this.view = LayoutInflater.from(activity).inflate(R.layout.item_company_list_view, null);
      this.listLayout = view.findViewById(R.id.ll_list_content);
      this.titleText = view.findViewById(R.id.tv_header_company_name);
      this.emptyLayout = view.findViewById(R.id.ll_empty_layout);
      this.closeButton = view.findViewById(R.id.ib_delete);
      // split("@")[0] is the whole string when there is no "@", so a separator is not required;
      // only the part before the first "@" is parsed.
      if (StringUtils.isEmpty(info.split("@")[0])) {
         this.emptyLayout.setVisibility(View.VISIBLE);
      } else {
         new CompanyInfoLoadTask(this,activity).execute(new String[]{info.split("@")[0]});
      }
   }
}
