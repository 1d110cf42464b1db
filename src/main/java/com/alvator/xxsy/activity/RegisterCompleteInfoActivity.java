/*
 * Runs the profile completion screen after registration, with nickname and avatar. Values from the
 * intent prefill the form. The avatar picker is a sheet that slides up over a shade layer and
 * slides back down. `submitNickname` posts the nickname plus the chosen avatar, and picker results
 * from `onActivityResult` are routed to `imagePicker` when it exists.
 */
package com.alvator.xxsy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvator.xxsy.R;
import com.alvator.xxsy.ui.PhotoPickerDialog;
import com.alvator.xxsy.utils.EncryptUtils;
import com.alvator.xxsy.utils.ImageLoaderHelper;
import com.alvator.xxsy.utils.PostImgAsyncTasker;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;
import com.alvator.xxsy.utils.StringUtils;
import com.alvator.xxsy.utils.WeChatShareHelper;

import java.util.ArrayList;

/**
 * 完善资料：头像和昵称
 */
public class RegisterCompleteInfoActivity extends BaseActivity {

	/**
	 * Nickname input, which may be prefilled from the "nickName" extra.
	 */
	EditText nicknameEdit;
	ImageView avatarImage;
	/**
	 * Stays null until an avatar is picked; while null, `submitNickname` sends an empty "pic".
	 */
	Bitmap avatarBitmap;
	/**
	 * Null until created elsewhere; `onActivityResult` forwards results only once it exists.
	 */
	PhotoPickerDialog imagePicker;
	// 遮罩层
	RelativeLayout contentLayout;
	// 弹出框布局
	RelativeLayout slideLayout;

	/**
	 * Handler bound to this activity through `CompleteInfoHandler`.
	 */
	Handler handler18 = new CompleteInfoHandler(this);

	// 弹出框向下滑出
	static void hideSlideLayout(RegisterCompleteInfoActivity activity) {
		// Moves the sheet from its place to 600 px lower over 300 ms. `HideAnimationListener` is
		// told when the animation runs and ends.
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, 600.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(new HideAnimationListener(activity));
		activity.slideLayout.startAnimation(animation);
	}

	// 显示遮罩层，弹出框向上滑入
	void showSlideLayout() {
		Animation animation = new TranslateAnimation(0.0F, 0.0F, 600.0F, 0.0F);
		animation.setDuration(300L);
		// The shade is shown before the slide starts, so it is visible for the whole 300 ms
		// entrance from 600 px below.
		contentLayout.setVisibility(View.VISIBLE);
		animation.setAnimationListener(new RegisterCompleteInfoAnimListener(this));
		slideLayout.startAnimation(animation);
	}

	// 提交昵称和头像
	void submitNickname(String nick) {
		// The picked bitmap is sent as Base64 of its PNG bytes.
		String pic = avatarBitmap == null ? "" : EncryptUtils.encodeBase64(WeChatShareHelper.toPngBytes(avatarBitmap));
		// The nickname is sent twice: as typed, and as Base64 of its bytes in the platform default
		// charset.
		new PostImgAsyncTasker(this, ServerUrls.updateInfoUrl,
				new RegisterCompleteInfoSubmitCallback(this, nick)).execute(new ArrayList[] { RequestParamUtils.toNameValuePairs(
				new String[] { "nickname", "baseNickname", "pic" },
				new String[] { nick, EncryptUtils.encodeBase64(nick.getBytes()), pic }) });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.register_complete_info_layout);
		nicknameEdit = (EditText) findViewById(R.id.complete_info_nickname);
		avatarImage = (ImageView) findViewById(R.id.complete_info_avatar);
		contentLayout = (RelativeLayout) findViewById(R.id.action_photo_shadow);
		slideLayout = (RelativeLayout) findViewById(R.id.action_photo_slide);
		// Both extras are optional; a missing or empty value leaves the default avatar or the
		// empty field.
		String picUrl = getIntent().getStringExtra("picUrl");
		if (!StringUtils.isEmpty(picUrl)) {
			ImageLoaderHelper.displayImage(avatarImage, picUrl);
		}
		String nickName = getIntent().getStringExtra("nickName");
		if (!StringUtils.isEmpty(nickName)) {
			nicknameEdit.setText(nickName);
		}
		findViewById(R.id.back_button).setOnClickListener(new RegisterCompleteInfoCloseListener(this));
		findViewById(R.id.complete_info_avatar_layout).setOnClickListener(new RegisterCompleteInfoAvatarListener(this));
		findViewById(R.id.complete_info_submit_btn).setOnClickListener(new RegisterCompleteInfoNickListener(this));
		findViewById(R.id.complete_info_skip_btn).setOnClickListener(new RegisterCompleteInfoDoneListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code and data go to the picker; `resultCode` is not passed on.
		if (imagePicker != null) {
			imagePicker.handleActivityResult(requestCode, data);
		}
	}
}
