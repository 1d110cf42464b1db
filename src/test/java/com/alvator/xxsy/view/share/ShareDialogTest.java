package com.alvator.xxsy.view.share;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
	private NewsDetailActivity news;

	private Dialog open() {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
		AppTestSupport.signApp();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("idFlag", "n101").putExtra("type", "1");
		news = Robolectric.buildActivity(NewsDetailActivity.class, i).setup().get();
		idleUntil(() -> ReflectionHelpers.getField(news, "cacheKey") != null, 10000);
		System.out.println("KEY " + ReflectionHelpers.getField(news, "cacheKey"));
		news.findViewById(R.id.reply_label).performClick();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void weiboLogin() {
		Dialog d = open();
		d.findViewById(R.id.sina_button).performClick();
		assertFalse(d.isShowing());
		idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
	}
}
