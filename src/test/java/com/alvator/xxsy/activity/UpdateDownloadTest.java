package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.serverGet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.AppManager;
import com.alvator.xxsy.utils.PrefsWriter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** A notice row's PDF: UpdateDownloader's dialog, the download to AppManager.downloadDir, then the file opens once. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
	@Test
	public void noticeRowDownloadsPdfToHundredPercentAndOpensIt() throws Exception {
		AppTestSupport.signApp();
		PrefsWriter.putString(RuntimeEnvironment.getApplication(), "USER_INFO", "USER_ID", "u" + AppTestSupport.newPhone());
		PrefsWriter.putInt(RuntimeEnvironment.getApplication(), "TIMERTASK", "TIMERTASK_TIMES", 0);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.tabGroup.check(R.id.quoteTab);
		((android.widget.RadioGroup) a.fundView.rootView.findViewById(R.id.radio_group)).check(R.id.title_summary);
		ListView list = a.fundView.summaryPage.listView.getRefreshableView();
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3, 10000);
		File[] old = new File(AppManager.downloadDir).listFiles();
		for (int i = 0; old != null && i < old.length; i++) {
			old[i].delete();
		}
		View row = list.getAdapter().getView(1, null, list);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		row.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
		Dialog dialog = ShadowDialog.getLatestDialog();
		idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 10000);
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals("application/pdf", open.getType());
		File pdf = new File(open.getData().getPath());
		assertEquals(AppManager.downloadDir + pdf.getName(), pdf.getPath());
		assertEquals(serverGet("app/resource/notice/" + pdf.getName()), new String(Files.readAllBytes(pdf.toPath()), "UTF-8"));
		assertEquals("下载中,请稍后 100%", ((TextView) dialog.findViewById(R.id.tv_update_message)).getText().toString());
		assertFalse(dialog.isShowing());
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
