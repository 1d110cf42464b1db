/*
 * Tests the screen that follows registration, reached through AccountTestSupport's register helper
 * while a LoginActivity is open. Choosing an avatar goes from the slide panel to a gallery or
 * camera request, then to a crop whose bitmap lands in avatarBitmap. Submit or skip then closes
 * both screens, stores the nickname and sets the main screen's refresh flag.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.newPhone;
import static com.alvator.xxsy.AppTestSupport.start;
import static com.alvator.xxsy.activity.AccountTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RegisterCompleteInfoTest {
	private LoginActivity login;

	@Before
	public void setUp() {
		start();
		// LoginActivity is built first so each test can check that finishing registration also
		// closes it.
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	/** Gallery pick, crop to a bitmap, nickname: the server keeps both, login closes, main refreshes. */
	@Test
	public void avatarAndNickname() {
		String phone = newPhone();
		RegisterCompleteInfoActivity a = register(phone, "secret1");
		click(a, R.id.complete_info_avatar_layout);
		// btn02 on the slide panel starts the gallery pick.
		a.slideLayout.findViewById(R.id.pfs_data_d_dialogview01_btn02).performClick();
		ShadowActivity s = shadowOf(a);
		ShadowActivity.IntentForResult pick = s.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		// The pick result is fed back by hand, and the screen answers by starting the crop with
		// request code 3.
		s.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		ShadowActivity.IntentForResult crop = s.getNextStartedActivityForResult();
		assertEquals(3, crop.requestCode);
		// The crop result carries the cropped bitmap in the data extra.
		s.receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888)));
		assertNotNull(a.avatarBitmap);
		type(a, R.id.complete_info_nickname, "新股民");
		click(a, R.id.complete_info_submit_btn);
		idleUntil(a::isFinishing, 10000);
		assertEquals("新股民", pref("USER_INFO", "USER_NICK"));
		// The avatar path is stored under a key equal to the phone number.
		assertTrue(pref("USER_PIC", phone).startsWith("resource/head/"));
		assertTrue(login.isFinishing());
		assertEquals("REFRESH_MAIN", AppManager.getRefreshFlag());
	}

	/** Camera: its picture goes to the crop; cancel closes the panel. */
	@Test
	public void cameraAndCancel() {
		RegisterCompleteInfoActivity a = register(newPhone(), "secret1");
		click(a, R.id.complete_info_avatar_layout);
		// btn01 starts the camera. Its empty result is enough, because the crop then points at a
		// fixed file under DCIM.
		a.slideLayout.findViewById(R.id.pfs_data_d_dialogview01_btn01).performClick();
		ShadowActivity s = shadowOf(a);
		ShadowActivity.IntentForResult camera = s.getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
		s.receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
		ShadowActivity.IntentForResult crop = s.getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertTrue(crop.intent.getData().getPath().endsWith("/DCIM/user_headPic.jpg"));
		click(a, R.id.complete_info_avatar_layout);
		a.slideLayout.findViewById(R.id.pfs_data_d_dialogview01_btn03).performClick();
		// Idling one second lets the panel finish closing before its visibility is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, a.contentLayout.getVisibility());
	}

	@Test
	public void skipIsAnonymous() {
		RegisterCompleteInfoActivity a = register(newPhone(), "secret1");
		click(a, R.id.complete_info_skip_btn);
		// Skip needs no wait: both screens close at once and a fixed nickname is stored.
		assertTrue(a.isFinishing());
		assertTrue(login.isFinishing());
		assertEquals("匿名", pref("USER_INFO", "USER_NICK"));
		assertEquals("REFRESH_MAIN", AppManager.getRefreshFlag());
	}

	@Test
	public void nicknameChecks() {
		RegisterCompleteInfoActivity a = register(newPhone(), "secret1");
		assertEquals(a.getString(R.string.submit_nick_null), toastAfter(() -> click(a, R.id.complete_info_submit_btn)));
		// Two emoji, written as surrogate pairs, pass the empty check but fail the nickname check.
		type(a, R.id.complete_info_nickname, "\uD83D\uDE00\uD83D\uDE00");
		assertEquals(a.getString(R.string.submit_nick_invalid), toastAfter(() -> click(a, R.id.complete_info_submit_btn)));
		assertFalse(a.isFinishing());
	}
}
