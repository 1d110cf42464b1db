/*
 * Validates the nickname on the registration-info screen before it is submitted.
 */
package com.alvator.xxsy.activity;

import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.StringUtils;
import com.sy.alvator.library_emoji.SmileyParser;

final class RegisterCompleteInfoNickListener implements View.OnClickListener {

  final RegisterCompleteInfoActivity activity;

  RegisterCompleteInfoNickListener(RegisterCompleteInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The nickname is trimmed, so an input of only spaces counts as empty.
    final String nickname = activity.nicknameEdit.getText()
        .toString().trim();
    
    if (StringUtils.isEmpty(nickname)) {
      activity.showMessage(activity.getResources().getString(
          R.string.submit_nick_null));
    } else {
      // Rejects the nickname only when the filter removes every character.
      final String afterFilter = SmileyParser.filter(nickname);
      
      if (afterFilter.length() <= 0) {
        activity.showMessage(activity.getResources().getString(
            R.string.submit_nick_invalid));
      } else {
        // The trimmed original nickname is submitted, not afterFilter. Characters the filter would
        // remove are still sent when other characters remain.
        activity.submitNickname(nickname);
      }
    }
  }

}
