/*
 * Handles the ownership structure response for an OwnershipView. With errorcode "444" and
 * non-empty data, a non-empty ownershipStructure object sets the title. On the first load only, it
 * also builds a ShareholderPieView from that object and adds it to the chart container. A null or
 * empty map, a code other than "444", or empty data shows the empty layout and hides the arrow
 * button.
 */
package com.alvator.xxsy.view.company;

import android.view.View;

import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.ResultCallback;
import com.alvator.xxsy.view.finance.ShareholderPieView;

import java.util.HashMap;

import org.json.JSONObject;

final class OwnershipCallback implements ResultCallback {
   final OwnershipView owner;

   OwnershipCallback(OwnershipView parent) {
      super();
      this.owner = parent;
   }

   @Override
   public final void onResult(HashMap result) {
      if (result != null && result.size() != 0) {
         if (((String) result.get("errorcode")).equals("444")) {
            JSONObject data = (JSONObject) result.get("data");
            if (data != null && data.length() != 0) {
               JSONObject chart = JsonUtils.getJsonObject(data, "ownershipStructure");
               // When ownershipStructure is missing or empty, this branch leaves the views
               // unchanged.
               if (chart != null && chart.length() != 0) {
                  this.owner.titleText.setText(JsonUtils.getString(chart, "chatName"));
                  // The pie view is created and added only once; on later loads the title is still
                  // updated, but the existing chart stays as it is.
                  if (this.owner.structureView == null) {
                     this.owner.structureView = new ShareholderPieView(this.owner.activity, chart.toString());
                     this.owner.chartContainer.addView(this.owner.structureView.rootView);
                  }
               }
            } else {
               this.owner.emptyLayout.setVisibility(View.VISIBLE);
               this.owner.arrowButton.setVisibility(View.GONE);
            }
         } else {
            this.owner.emptyLayout.setVisibility(View.VISIBLE);
            this.owner.arrowButton.setVisibility(View.GONE);
         }
      } else {
         this.owner.emptyLayout.setVisibility(View.VISIBLE);
         this.owner.arrowButton.setVisibility(View.GONE);
      }
   }
}
