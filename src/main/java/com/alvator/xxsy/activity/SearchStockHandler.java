/*
 * Main-thread handler for stock search messages.
 */
package com.alvator.xxsy.activity;

import android.os.Handler;
import android.os.Message;

final class SearchStockHandler extends Handler {
    final SearchStockActivity activity;

    SearchStockHandler(SearchStockActivity activity) {
      this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        // Message 0 runs searchStock(true, ...) on the trimmed box text. Every other what value is
        // ignored.
        case 0:
          activity.searchStock(true, activity.searchEdit.getText().toString()
              .trim());
          break;
      }
    }

  }
