/*
 * Live search driven by typing in the stock search box.
 */
package com.alvator.xxsy.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvator.xxsy.utils.StringUtils;

final class SearchStockTextWatcher implements TextWatcher {

    final SearchStockActivity activity;

    SearchStockTextWatcher(SearchStockActivity activity) {
      this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Non-empty text shows the clear icon and searches right away with false and the untrimmed
      // text. The handler path, by contrast, uses true and trimmed text.
      if (!StringUtils.isEmpty(s.toString())) {
        activity.clearImage.setVisibility(View.VISIBLE);
        
        activity.searchStock(false, s.toString());
      } else {
        // Empty text only hides the clear icon; no search runs.
        activity.clearImage.setVisibility(View.GONE);
      }
    }

  }
