/*
 * Shows the signed-in user's account screen: avatar, nickname, login type and rows for nickname,
 * password and share actions. Values come from the USER_INFO preferences when the screen is
 * created, and the nickname is read again on every resume and on result code 101. A
 * PhotoPickerDialog built with handler2 receives every activity result before this class looks at
 * it. The static helpers take the activity as an argument and act on its package-visible panels.
 * They slide the photo panel in or out over the overlay, and they upload an avatar as Base64 PNG.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvator.xxsy.R;
import com.alvator.xxsy.ui.CircleImageView;
import com.alvator.xxsy.ui.PhotoPickerDialog;
import com.alvator.xxsy.utils.WeChatShareHelper;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.ImageLoaderHelper;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.PrefsReader;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;
import com.sy.alvator.library_emoji.EmojiconTextView;

import java.util.ArrayList;

/**
 * 个人账户
 */
public class AccountActivity extends BaseActivity {

	// 返回图标
	private ImageButton backButton;
	// 选择图片的视图
	PhotoPickerDialog picView;
	// 手机号
	private TextView phoneText;
	// 头像
	CircleImageView avatar;
	// 昵称栏
	private RelativeLayout infoRow;

	// 修改密码
	private TextView pwdText;
	// 昵称显示
	private EmojiconTextView nickText;
	// 绑定类型
	private TextView loginTypeText;

	// 遮罩层
	RelativeLayout overlayPanel;
	// 弹出框布局
	RelativeLayout slidePanel;

	/**
	 * Passed to the PhotoPickerDialog in onCreate; the messages it receives are handled by
	 * AccountMessageHandler.
	 */
	Handler handler2 = new AccountMessageHandler(this);

	// 弹出框向下滑出
	static void hidePhotoPanel(AccountActivity activity) {
		// The deltas are pixels relative to the panel's own position, so the panel slides from its
		// place to 600 px lower over 300 ms. AccountAnimationListener receives the animation's
		// events.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 600.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(new AccountAnimationListener(activity));
		activity.slidePanel.setAnimation(animation);
		activity.slidePanel.startAnimation(animation);
	}

	// 上传头像，没有外部存储时图片参数为空
	static void uploadAvatar(AccountActivity activity, Bitmap bitmap) {
		// Base64 of the PNG bytes is sent only when the external storage state is "mounted".
		// Otherwise pic is the empty string, and updateFlag "1" is still sent.
		String pic = Environment.getExternalStorageState().equals("mounted")
				? EncryptUtils.encodeBase64(WeChatShareHelper.toPngBytes(bitmap)) : "";
		// One parameter list of two name-value pairs is posted to updateMyInfoUrl; the reply goes
		// to AvatarUploadResponseHandler.
		new PostImgAsyncTasker(activity, ServerUrls.updateMyInfoUrl,
				new AvatarUploadResponseHandler(activity)).execute(new ArrayList[] { RequestParamUtils
				.toNameValuePairs(new String[] { "pic", "updateFlag" },
						new String[] { pic, "1" }) });
	}

	// 显示遮罩层，弹出框向上滑入
	static void showPhotoPanel(AccountActivity activity) {
		// The reverse of hidePhotoPanel: the panel starts 600 px below its place and slides up in
		// 300 ms. The overlay is made visible before the slide starts.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 600.0F, 0.0F);
		animation.setDuration(300L);
		activity.overlayPanel.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new AccountAnimListener(activity));
		activity.slidePanel.setAnimation(animation);
		activity.slidePanel.startAnimation(animation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//修改输入方式
		super.onCreate(savedInstanceState);
		// Keeps the keyboard closed when this screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.account_layout);

		backButton = (ImageButton) findViewById(R.id.back_button);

		phoneText = (TextView) findViewById(R.id.account_phone_value);

		avatar = (CircleImageView) findViewById(R.id.account_photo_actionlayout);
		avatar.setBorderColor(Color.WHITE);
		avatar.setBorderWidth(2);

		infoRow = (RelativeLayout) findViewById(R.id.account_info_actionlayout);

		pwdText = (TextView) findViewById(R.id.account_pwd_value);

		nickText = (EmojiconTextView) findViewById(R.id.account_nickname_value);

		loginTypeText = (TextView) findViewById(R.id.account_ThirdPart_value);
		overlayPanel = (RelativeLayout) findViewById(R.id.action_photo_shadow);
		slidePanel = (RelativeLayout) findViewById(R.id.action_photo_slide);

		// Reads the USER_PIC store using the phone number stored in USER_INFO as the key.
		String userPic = PrefsReader.getString2(getApplicationContext(),
				"USER_PIC", PrefsReader.getString2(
						getApplicationContext(), "USER_INFO",
						"USER_PHONE"));
		// The image is loaded only when a path is stored. The stored value is appended to
		// ServerUrls.baseUrl, so it must be a path relative to that base.
		if (!StringUtils.isEmpty(userPic)) {
			getApplicationContext();
			ImageLoaderHelper.displayImage(
					avatar,
					ServerUrls.baseUrl
							+ PrefsReader
									.getString2(
											getApplicationContext(),
											"USER_PIC",
											PrefsReader
													.getString2(
															getApplicationContext(),
															"USER_INFO",
															"USER_PHONE")));

		} 
		String loginFlag = PrefsReader.getString2(getApplicationContext(),
				"USER_INFO", "LOGIN_FLAG");
		// "sina" and "wx" map to string resources, and any other non-empty flag shows the stored
		// phone number. An empty flag leaves the layout's own text.
		if(!StringUtils.isEmpty(loginFlag)){
			if("sina".equals(loginFlag)){
				loginTypeText.setText(getResources().getString(R.string.account_sina));
			}else if("wx".equals(loginFlag)){
				loginTypeText.setText(getResources().getString(R.string.account_wechat));
			}else{
				loginTypeText.setText(PrefsReader.getString2(getApplicationContext(),
						"USER_INFO", "USER_PHONE"));
			}
		}
		// The picker is created once per activity instance, and AccountAvatarCallback receives its
		// result.
		if (picView == null) {
			picView = new PhotoPickerDialog(AccountActivity.this, handler2);
		}
		if (picView != null)
			picView.setResultListener(new AccountAvatarCallback(this));

		backButton.setOnClickListener(new AccountCloseListener(this));

		infoRow.setOnClickListener(new AccountUpdateNickListener(this));

		phoneText.setOnClickListener(new AccountShareListener(this));

		avatar.setOnClickListener(new AccountAvatarListener(this));

		pwdText.setOnClickListener(new AccountChangePwdListener(this));

		overlayPanel.setOnTouchListener(new AccountTouchBlockListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen with a left-to-right slide; the event still goes on to the base
		// class afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker sees every result, whatever the code, and gets only the request code and the
		// data, not the result code.
		if (picView != null) {
			picView.handleActivityResult(requestCode, data);
		}
		switch (resultCode) {
		// 101 is the result code the nickname screen sets; flag "1" shows the newly stored
		// USER_NICK. data is read without a null check, so a 101 result must carry an Intent.
		case 101:
			String flag = data.getStringExtra("flag");
			if ("1".equals(flag)) {
				nickText.setText(PrefsReader.getString2(
						getApplicationContext(), "USER_INFO",
						"USER_NICK"));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on every resume, so a nickname saved on another screen shows up here. An
		// empty value shows the placeholder string.
		String nick = PrefsReader.getString2(getApplicationContext(),
				"USER_INFO", "USER_NICK");
		nickText.setText(StringUtils.isEmpty(nick) ? getResources().getString(
				R.string.account_nickname_holder) : PrefsReader.getString2(
				getApplicationContext(), "USER_INFO",
				"USER_NICK"));
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

	}

}
