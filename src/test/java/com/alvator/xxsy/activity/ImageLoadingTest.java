package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.PrefsWriter;
import com.alvator.xxsy.utils.ServerUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** UILApplication sets up ImageLoader before the first screen; stubs/server's PNGs are 16x16, banners 96x32. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {
	/**
	 * Anything other than a BitmapDrawable counts as width 0, so a placeholder or a missing image
	 * never matches. The server's sizes, 16 and 96, identify its images.
	 */
	private static int width(ImageView v) {
		return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() : 0;
	}

	/**
	 * Seeds a logged-in user whose avatar path points at the server, then opens MainActivity. It
	 * waits for each image to arrive at the size stubs/server serves: the two avatar views, the
	 * first attention banner, and an organisation logo in the research list of the quote tab.
	 */
	@Test
	public void avatarBannersAndOrgLogosLoadFromServer() {
		AppTestSupport.start();
		Context c = RuntimeEnvironment.getApplication();
		String phone = AppTestSupport.newPhone();
		PrefsWriter.putString(c, "USER_INFO", "USER_ID", "u" + phone);
		PrefsWriter.putString(c, "USER_INFO", "USER_PHONE", phone);
		// The avatar path is stored under the phone number as the key, as
		// resource/head/<phone>.png, relative to the server.
		PrefsWriter.putString(c, "USER_PIC", phone, "resource/head/" + phone + ".png");
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		idleUntil(() -> width(a.avatarView) == 16 && width(a.menuView.avatarView) == 16, 10000);
		a.tabGroup.check(R.id.stockPoolTab);
		// The banner pager can be null or empty until the attention page is built, so those checks
		// run before its first image is read.
		idleUntil(() -> a.attentionView.bannerPager != null && a.attentionView.bannerPager.getChildCount() > 0
				&& width((ImageView) a.attentionView.bannerPager.getChildAt(0).findViewById(R.id.roller_pager_img)) == 96, 10000);
		a.tabGroup.check(R.id.quoteTab);
		((RadioGroup) a.fundView.rootView.findViewById(R.id.radio_group)).check(R.id.title_research);
		ListView list = a.fundView.gridPage.listView.getRefreshableView();
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3, 10000);
		ImageView logo = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.public_item_logo);
		// The tag must hold the full server URL under resource/org/, showing the loader was given
		// the server address and not only that some bitmap appeared.
		idleUntil(() -> String.valueOf(logo.getTag()).startsWith(ServerUrls.baseUrl + "resource/org/") && width(logo) == 16, 10000);
	}
}
