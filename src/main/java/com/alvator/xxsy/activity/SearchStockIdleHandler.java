/*
 * Idle callback for SearchStockActivity that does nothing.
 */
package com.alvator.xxsy.activity;

import android.os.MessageQueue;

final class SearchStockIdleHandler implements MessageQueue.IdleHandler {
    final SearchStockActivity activity;

    SearchStockIdleHandler(SearchStockActivity activity) {
      this.activity = activity;
    }

    @Override
    public boolean queueIdle() {
      // Returning false makes the MessageQueue remove this handler after its first idle run.
      return false;
    }

  }
