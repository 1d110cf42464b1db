/*
 * Collects feedback text in an emoji-capable editor and posts it. The submit button gets a
 * FeedBackSubmitClickListener holding this activity. submitFeedback sends the USER_ID stored under
 * USER_INFO, together with the content, to ServerUrls.addFeedBackUrl as name/value pairs, and the
 * reply goes to a FeedBackResponseHandler. Any key press first tries to hide the soft keyboard.
 */
package com.alvator.xxsy.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;
import com.sy.alvator.library_emoji.EmojiUtils;
import com.sy.alvator.library_emoji.EmojiconEditText;

public class FeedBackActivity extends BaseActivity {
	
	private TextView submitButton;
	private ImageButton backButton;
	/**
	 * Package-visible so other classes in this package holding the activity can read the editor.
	 */
	EmojiconEditText contentEdit;
	
	// Posts the feedback text together with the stored user id.
	static void submitFeedback(FeedBackActivity activity, String content) {
		// The content is passed through EmojiUtils.filterHtmlEmoji before trim, so whitespace left
		// over after filtering is cut as well.
		new PostImgAsyncTasker(activity, ServerUrls.addFeedBackUrl, new FeedBackResponseHandler(activity))
				.execute(RequestParamUtils.toNameValuePairs(new String[]{"userId", "content"},
						new String[]{PrefsReader.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID"),
								EmojiUtils.filterHtmlEmoji(content).trim()}));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ADJUST_PAN shifts the window instead of resizing it when the keyboard opens, so the
		// editor stays visible.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |WindowManager.LayoutParams.
				SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.activity_feedback);
		
		submitButton = (TextView) findViewById(R.id.actionbar_right_textview);
		contentEdit = (EmojiconEditText) findViewById(R.id.feedback_content);
		backButton = (ImageButton) findViewById(R.id.actionbar_left_button);
		
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
        });
		
		submitButton.setOnClickListener(new FeedBackSubmitClickListener(this));
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Runs for every key, not only Back. getCurrentFocus() returns null when no view has
		// focus; the exception that follows is caught and printed, and the key still reaches the
		// default handling.
		try {
			InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
					INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
