/*
 * Runs the activity's keyboard setup whenever searchEdit is touched.
 */
package com.alvator.xxsy.activity;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class SearchStockTouchListener implements View.OnTouchListener {

    final SearchStockActivity activity;

    SearchStockTouchListener(SearchStockActivity activity) {
      this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

      final int inputType = activity.searchEdit.getInputType();
      // setupKeyboard runs while the field reports TYPE_NULL, and the saved type is restored right
      // afterwards.
      activity.searchEdit.setInputType(InputType.TYPE_NULL);

      activity.setupKeyboard(activity.searchEdit);

      activity.searchEdit.setInputType(inputType);

      // Returning false lets the EditText still process the touch normally.
      return false;
    }

  }
