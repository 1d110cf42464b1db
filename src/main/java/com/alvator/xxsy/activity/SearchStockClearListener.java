/*
 * Clear button for the stock search box: it sets the text to empty, which also notifies any text
 * watchers on the field.
 */
package com.alvator.xxsy.activity;

import android.view.View;

final class SearchStockClearListener implements View.OnClickListener {

    final SearchStockActivity activity;

    SearchStockClearListener(SearchStockActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      activity.searchEdit.setText("");
    }

  }
