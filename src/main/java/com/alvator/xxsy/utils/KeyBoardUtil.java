/*
 * Replaces the system soft keyboard for one EditText with a custom keyboard shown in a PopupWindow
 * at the bottom of the activity. The constructor blanks the field's input type, attaches touch,
 * focus and key listeners, then inflates the number and letter pads and wires each key to a
 * listener that is given this object and the key's index. The popup is static and shared by every
 * instance, so a newer instance re-points it at its own layout, and the static helpers act on
 * whichever instance they are passed. hideKeyboard tells the supplied Handler with message 2 after
 * dismissing.
 */
package com.alvator.xxsy.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.BaseActivity;

import java.lang.reflect.Method;

public class KeyBoardUtil implements View.OnClickListener {
    static String emptyText = "";
    /**
     * One popup is shared by all instances; dismissKeyboard and hideKeyboard act on it no matter
     * which instance last showed it.
     */
    static PopupWindow popupWindow;
    private View keyboardView;

    /**
     * Lower-case letters in the order of the btn_abc1 to btn_abc26 views, so letters[i] labels
     * letterKeys[i].
     */
    String[] letters = { "q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
            "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v",
            "b", "n", "m" };

    TextView[] numberKeys, letterKeys, abcActionKeys;
    ViewGroup scrollContainer;
    View numberPad, letterPad;
    private TextView[] actionKeys;
    /**
     * When true, the next toggleLetterCase call shows capitals and sets this to false; when false,
     * the call shows lower case and sets it back to true.
     */
    boolean uppercase = true;
    EditText editText;
    /**
     * Input type the field had before the constructor set TYPE_NULL.
     */
    int originalInputType;


    private int screenHeight;
    Handler handler;


    BaseActivity activity;
    private boolean initialized;




    public KeyBoardUtil(BaseActivity activity,
                        final EditText editText, final Handler handler) {
        this.activity = activity;
        this.handler = handler;
        initialized = true;

        this.editText = editText;
        // The old input type is saved before TYPE_NULL is applied, because TYPE_NULL stops the
        // field from asking for the system keyboard.
        originalInputType = this.editText.getInputType();
        this.editText.setInputType(InputType.TYPE_NULL);
        screenHeight = this.activity.getWindowManager().getDefaultDisplay()
                .getHeight();


        this.editText.setOnTouchListener(new KeyBoardTouchListener(this));
        this.editText.setOnFocusChangeListener(new KeyBoardFocusListener(this));

        this.editText.setOnKeyListener(new KeyBoardKeyListener(this));
        // Runs last and depends on this.activity already being set, since the layout is inflated
        // from it.
        this.initKeyViews(activity);

    }

    private void initKeyViews(BaseActivity activity) {
        Log.e("Tag_kbd", "mKeyboardView1 = " + keyboardView);
        // keyboardView is per instance and null on a new object, so each instance inflates its own
        // layout.
        if (keyboardView == null) {

            keyboardView = LayoutInflater.from(
                    this.activity).inflate(R.layout.view_keywords, null);

            numberPad = keyboardView.findViewById(R.id.scrollview_num);
            letterPad = keyboardView.findViewById(R.id.scrollview_abc);
        }
        // When an earlier instance already created the popup, it is reused and handed this
        // instance's view instead of being rebuilt.
        if (popupWindow == null) {

            popupWindow = new PopupWindow(keyboardView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {

            popupWindow.setContentView(keyboardView);
        }


        // Array sizes match the bounds in the loop below: 15 number keys, 26 letter keys and 5
        // action keys on each pad.
        numberKeys = new TextView[15];
        letterKeys = new TextView[26];
        abcActionKeys = new TextView[5];
        actionKeys = new TextView[5];

        // One pass over the 26 letters also fills the shorter arrays: indices 0 to 14 get number
        // keys and 0 to 4 get action keys. View ids are built from names; for example i = 2 looks
        // up btn_num3, btn_action03, btn_abcaction3 and btn_abc3, which must all exist as ids in
        // the app package.
        for (int i = 0; i < letterKeys.length; i++) {
            if (i < 15) {
                numberKeys[i] = (TextView) numberPad.findViewById(activity
                        .getResources().getIdentifier("btn_num" + (i + 1),
                                "id", activity.getPackageName()));
                numberKeys[i]
                        .setOnClickListener(new KeyBoardInputClickListener(this, i));
            }
            if (i < 5) {
                actionKeys[i] = (TextView) numberPad.findViewById(activity
                        .getResources().getIdentifier("btn_action0" + (i + 1),
                                "id", activity.getPackageName()));
                abcActionKeys[i] = (TextView) letterPad
                        .findViewById(activity
                                .getResources()
                                .getIdentifier("btn_abcaction" + (i + 1), "id",
                                        activity.getPackageName()));
                // Action keys with the same index on the number pad and on the letter pad get
                // different listener types.
                actionKeys[i]
                        .setOnClickListener(new KeyBoardActionClickListener(this, i));
                abcActionKeys[i]
                        .setOnClickListener(new KeyBoardControlClickListener(this, i));
            }

            letterKeys[i] = (TextView) letterPad.findViewById(activity
                    .getResources().getIdentifier("btn_abc" + (i + 1), "id",
                            activity.getPackageName()));
            letterKeys[i]
                    .setOnClickListener(new KeyBoardCharClickListener(this, i));

        }


    }


    // 简单复写键盘点击事件相应方法
    @Override
    public void onClick(View v) {

    }

    /**
     * Only dismisses the popup; unlike hideKeyboard it leaves focus alone and sends no handler
     * message.
     */
    public static void dismissKeyboard() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    final void disableSoftInput(EditText editText2) {

        // On API 10 and below only the input type is cleared. Newer versions hide the window's
        // soft input and call setShowSoftInputOnFocus(false), which is looked up by name at run
        // time. A failed lookup or call is printed and ignored, so only the window flag remains.
        if (Build.VERSION.SDK_INT <= 10) {// API 10 及以下
            editText2.setInputType(InputType.TYPE_NULL);
        } else {
            this.activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setSoftInputShownOnFocus;
                setSoftInputShownOnFocus = cls.getMethod(
                        "setShowSoftInputOnFocus", boolean.class);

                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(editText2, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    // 删除光标前的一个字符
    static void deleteBeforeCursor(EditText text) {
        // Does nothing on an empty field or when the cursor is at 0; otherwise it removes the one
        // character before the selection start, so "abc" with the cursor at 2 becomes "ac".
        if (text.getText().toString().length() > 0 && text.getSelectionStart() > 0) {
            text.getText().delete(text.getSelectionStart() - 1, text.getSelectionStart());
        }
    }

    // 在光标处插入文字
    static void insertAtCursor(KeyBoardUtil util, EditText text, CharSequence sequence) {
        // Inserts at the selection start, so a selected range stays and is not replaced;
        // disableSoftInput is repeated after each insert to keep the system keyboard hidden.
        text.getText().insert(text.getSelectionStart(), sequence);
        util.disableSoftInput(text);
    }

    // 隐藏键盘并通知 handler
    static void hideKeyboard(KeyBoardUtil util) {
        // Acts only while the popup is showing, so a second call sends no second message 2. The
        // field stops being focusable before dismissal, and the scroll container, if set, goes
        // back to the top.
        if (popupWindow != null && popupWindow.isShowing()) {
            util.editText.setFocusable(false);
            util.editText.setFocusableInTouchMode(false);
            if (util.scrollContainer != null) {
                util.scrollContainer.scrollTo(0, 0);
            }
            popupWindow.dismiss();
            util.handler.sendEmptyMessage(2);
        }
    }

    // 切换字母键的大小写，并更新切换键的图标
    static void toggleLetterCase(KeyBoardUtil util) {
        // Only the 26 letter labels and the icon on abcActionKeys[0] change; letters always keeps
        // its lower-case strings.
        if (util.uppercase) {
            for (int i = 0; i < 26; i++) {
                util.letterKeys[i].setText(util.letters[i].toUpperCase());
            }
            util.uppercase = false;
            Drawable drawable = util.activity.getResources().getDrawable(R.drawable.keyboard_uppercase);
            // setCompoundDrawables uses the bounds already on the drawable, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            util.abcActionKeys[0].setCompoundDrawables(drawable, null, null, null);
            return;
        }
        for (int i = 0; i < 26; i++) {
            util.letterKeys[i].setText(util.letters[i].toLowerCase());
        }
        util.uppercase = true;
        Drawable drawable = util.activity.getResources().getDrawable(R.drawable.keyboard_lowercase);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        util.abcActionKeys[0].setCompoundDrawables(drawable, null, null, null);
    }

    public final void showKeyboard() {
        // The view is re-attached on every call because another instance may have taken over the
        // shared popup.
        popupWindow.setContentView(keyboardView);


        // Shown only when not already visible, so repeated calls do not stack windows.
        if (!popupWindow.isShowing()) {

            Rect rect = new Rect();
            // 测量状态栏高度
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

            View rootview = this.activity.getWindow().getDecorView();
            popupWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // A PopupWindow animation style set while it is showing takes effect from the next
            // show or update().
            popupWindow.setAnimationStyle(R.style.AnimBottom);

        }
    }


}
