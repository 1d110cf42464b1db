/*
 * Close button for the cooperation page: it hides the soft keyboard, then finishes with the small
 * zoom transition.
 */
package com.alvator.xxsy.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvator.xxsy.R;

final class WorkTogetherCloseListener implements View.OnClickListener {

  final WorkTogetherActivity activity;

  WorkTogetherCloseListener(WorkTogetherActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      final InputMethodManager imm = (InputMethodManager) activity
          .getApplicationContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      
      // Flag 2 is HIDE_NOT_ALWAYS. A null focused view throws here, but the catch keeps finish()
      // reachable.
      imm.hideSoftInputFromWindow(activity.getCurrentFocus()
          .getWindowToken(), 2);
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    activity.finish();
    
    // 关闭窗体动画显示
    activity.overridePendingTransition(R.anim.zoom_in_small,
        R.anim.zoom_out_small);
  }

}
