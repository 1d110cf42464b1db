/*
 * Close button for the registration agreement screen: it finishes with the small zoom transition.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class RegisterDealCloseListener implements View.OnClickListener {

    final RegisterDealActivity activity;

    RegisterDealCloseListener(RegisterDealActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      activity.finish();
      
      // 关闭窗体动画显示
      activity.overridePendingTransition(R.anim.zoom_in_small, R.anim.zoom_out_small);
    }

  }
