/*
 * Close button for stock search. It hides the keyboard if an input method is active. If the
 * activity's needRefresh is 1, it flags the main screen to refresh. Then it finishes with the
 * small zoom transition.
 */
package com.alvator.xxsy.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;

final class SearchStockCloseListener implements View.OnClickListener {

    final SearchStockActivity activity;

    SearchStockCloseListener(SearchStockActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      try {
        final InputMethodManager imm = (InputMethodManager) activity
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the activity's own getSystemService. Flag 2 is HIDE_NOT_ALWAYS, and a null focused
        // view is caught.
        if (imm.isActive()) {
          imm.hideSoftInputFromWindow(activity.getCurrentFocus()
              .getWindowToken(), 2);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      
      // 关闭后是否需要刷新首页
      if (activity.needRefresh == 1) {
        // Only needRefresh == 1 triggers the refresh; any other value leaves the flag untouched.
        AppManager.setRefreshFlag("REFRESH_MAIN");
      }
      
      activity.finish();
      
      // 关闭窗体动画显示
      activity.overridePendingTransition(R.anim.zoom_in_small,
          R.anim.zoom_out_small);
    }

  }
