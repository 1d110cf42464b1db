/*
 * Close button for XXSYActivity: it finishes with the small zoom transition.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;

final class XXSYCloseListener implements View.OnClickListener {

    final XXSYActivity activity;

    XXSYCloseListener(XXSYActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onClick(View view) {
      activity.finish();
      
      // 关闭窗体动画显示
      activity.overridePendingTransition(R.anim.zoom_in_small,
          R.anim.zoom_out_small);
    }

  }
