/*
 * Close button for the account screen: it finishes the activity with the zoom_in / zoom_out
 * transition.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class AccountCloseListener implements View.OnClickListener {

    final AccountActivity activity;

    AccountCloseListener(AccountActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      activity.finish();
      
      // 关闭窗体动画显示
      activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

  }
