/*
 * Edits the nickname through an emoji-capable text field, with save and back buttons wired to
 * listener classes. updateNick posts the new nickname to updateMyInfoUrl with NickSaveCallback
 * holding the typed value. Back reports result 101 with flag "0", which AccountActivity reads as
 * "nickname unchanged".
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.ServerUrls;
import com.sy.alvator.library_emoji.EmojiConverter;
import com.sy.alvator.library_emoji.EmojiconEditText;

import java.util.ArrayList;

public class AccountUpdateNickActivity extends BaseActivity {

	private ImageButton backButton;

	private TextView saveText;

	EmojiconEditText nickInput;

	// 提交修改后的昵称
	static void updateNick(AccountUpdateNickActivity activity, String nick) {
		// The nickname is sent in two forms: converted by EmojiConverter and trimmed, and as
		// untrimmed Base64 of nick.getBytes() in the platform default charset. updateFlag "2" goes
		// to the same URL where the avatar upload uses "1".
		new PostImgAsyncTasker(activity, ServerUrls.updateMyInfoUrl,
				new NickSaveCallback(activity, nick)).execute(new ArrayList[] { RequestParamUtils.toNameValuePairs(
				new String[] { "nickname", "updateFlag", "baseNickname" },
				new String[] { EmojiConverter.convert(nick).trim(), "2",
						EncryptUtils.encodeBase64(nick.getBytes()) }) });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		setContentView(R.layout.account_update_nickname_layout);
		backButton = (ImageButton) findViewById(R.id.back_button);
		saveText = (TextView) findViewById(R.id.account_update_nick_save_btn);
		nickInput = (EmojiconEditText) findViewById(R.id.account_update_nick_edittext);
		backButton.setOnClickListener(new NickBackClickListener(this));
		saveText.setOnClickListener(new NickSaveClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back on ACTION_DOWN is consumed. Other keys return false without reaching the base
		// class.
		boolean result = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				result = true;
				Intent intent = new Intent();
				// Flag "0" makes AccountActivity leave its nickname view as is; onResume there
				// still reloads the stored value.
				intent.putExtra("flag", "0");
				AccountUpdateNickActivity.this.setResult(101, intent);
				AccountUpdateNickActivity.this.finish();
				overridePendingTransition(R.anim.in_from_left,
						R.anim.out_to_right);
				break;
			default:
				break;
			}
		}
		return result;
	}

}
