/*
 * Skip path for completing registration info. It hides the keyboard and saves a fixed default
 * nickname under USER_INFO / USER_NICK. It then finishes every LoginActivity on the AppManager
 * stack and flags the main screen for refresh. Finally it closes itself with the zoom animation.
 */
package com.alvator.xxsy.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.PrefsWriter;

final class RegisterCompleteInfoDoneListener implements View.OnClickListener {

  final RegisterCompleteInfoActivity activity;

  RegisterCompleteInfoDoneListener(RegisterCompleteInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      final InputMethodManager imm = (InputMethodManager) activity
          .getApplicationContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
    
      imm.hideSoftInputFromWindow(activity.getCurrentFocus()
          .getWindowToken(), 2);
    
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    // Stores the built-in default nickname rather than anything typed into nicknameEdit.
    PrefsWriter.putString(activity.getApplicationContext(),
        "USER_INFO", "USER_NICK", "\u533f\u540d");
    
    if (AppManager.getActivityStack().size() != 0) {
      // Scans the whole stack, so every LoginActivity instance is finished, not just the first one
      // found.
      for (int i = 0; i < AppManager.getActivityStack().size(); i++) {
        // This local variable shadows the field, so finish() inside the loop acts on the stack
        // entry and not on this screen.
        Activity activity = (Activity) AppManager.getActivityStack().get(i);
        if (activity instanceof LoginActivity) {
          activity.finish();
        }
      }
    }
    
    // REFRESH_MAIN is set before this screen finishes.
    AppManager.setRefreshFlag("REFRESH_MAIN");
    
    // Refers to the field again here, so this finishes the registration-info screen itself.
    activity.finish();
    
    // 关闭窗体动画显示
    activity.overridePendingTransition(R.anim.zoom_in,
        R.anim.zoom_out);
  }

}
