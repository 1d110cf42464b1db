/*
 * Handles the server reply to a registration submit from RegisterActivity, branching on the code
 * entry. Code 1 stores the new account locally and opens RegisterCompleteInfoActivity. Code 2
 * resets the whole form to step one, code 3 clears only the last two fields, and any other code
 * just shows the server's msgtxt.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;

import java.util.HashMap;

import org.json.JSONObject;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.ActivityNavigator;
import com.alvator.xxsy.utils.DataCallback;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.PrefsWriter;

final class RegisterResponseHandler implements DataCallback {
    final RegisterActivity activity;
    /**
     * Phone and password as submitted, captured when the handler is built; the phone also names
     * the per-user entry in the USER_PIC preferences.
     */
    private final String phone;
    private final String password;

    RegisterResponseHandler(RegisterActivity activity, String phone,
                            String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public final void onData(HashMap hashmap) {
        try {
            if (hashmap != null && hashmap.size() != 0) {
                // A missing or non-numeric code makes parseInt throw; the outer catch only prints
                // it, and getCodeButton is then not re-enabled.
                if (Integer.parseInt((String) hashmap.get("code")) == 1) {
                    try {
                        PrefsWriter.putString(activity.getApplicationContext(),
                                "USER_INFO", "USER_PHONE", phone);
                        // The password is stored DES-encrypted with a fixed key string rather than
                        // as entered.
                        PrefsWriter.putString(activity.getApplicationContext(),
                                "USER_INFO", "USER_PWD",
                                EncryptUtils.encryptDes(password,
                                        "ENCRYPTION_KEY_PLACEHOLDER"));
                        String s = (String) hashmap.get("data");
                        JSONObject jsonobject = new JSONObject(s);
                        // The new user id comes from the user field of the JSON in data. Nickname
                        // and picture are overwritten with empty strings and LOGIN_FLAG becomes
                        // local, so no earlier value survives for this account.
                        String userId = JsonUtils.getString(jsonobject, "user");
                        PrefsWriter.putString(activity.getApplicationContext(),
                                "USER_INFO", "USER_ID", userId);
                        PrefsWriter.putString(activity.getApplicationContext(),
                                "USER_INFO", "USER_NICK", "");
                        PrefsWriter.putString(activity.getApplicationContext(),
                                "USER_PIC", phone, "");
                        PrefsWriter.putString(activity.getApplicationContext(),
                                "USER_INFO", "LOGIN_FLAG", "local");
                        Intent intent1 = new Intent(activity,
                                RegisterCompleteInfoActivity.class);
                        ActivityNavigator.startActivity(activity, intent1, true);
                        activity.overridePendingTransition(R.anim.right_in,
                                R.anim.left_out);
                    } catch (Exception exception) {
                        // A failure while saving or navigating is only printed; execution still
                        // reaches the button re-enable below.
                        exception.printStackTrace();
                    }
                } else if (Integer.parseInt((String) hashmap.get("code")) == 2) {
                    String message = (String) hashmap.get("msgtxt");
                    activity.showMessage(message);
                    // Code 2 stops the running countdown, refocuses the phone field, clears all
                    // three inputs, and resets the step icons so only step one shows active.
                    RegisterActivity.stopCountdown(activity);
                    activity.phoneEdit.setFocusable(true);
                    activity.phoneEdit.setFocusableInTouchMode(true);
                    activity.phoneEdit.requestFocus();
                    activity.phoneEdit.requestFocusFromTouch();
                    activity.phoneEdit.setText("");
                    activity.passwordEdit.setText("");
                    activity.validateCodeEdit.setText("");
                    activity.stepImageOne.setImageResource(R.drawable.register_step_active);
                    activity.stepImageTwo.setImageResource(R.drawable.register_step_idle);
                    activity.stepImageThree.setImageResource(R.drawable.register_step_idle);
                } else if (Integer.parseInt((String) hashmap.get("code")) == 3) {
                    String message = (String) hashmap.get("msgtxt");
                    activity.showMessage(message);
                    // Code 3 keeps the phone but clears passwordEdit and validateCodeEdit and
                    // resets step three to idle.
                    activity.passwordEdit.setFocusable(true);
                    activity.passwordEdit.setText("");
                    activity.validateCodeEdit.setText("");
                    activity.stepImageThree.setImageResource(R.drawable.register_step_idle);
                } else {
                    String message = (String) hashmap.get("msgtxt");
                    activity.showMessage(message);
                }
                // Runs for every code once the map is non-empty, so a code can be requested again.
                activity.getCodeButton.setEnabled(true);
            }
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
    }
}
