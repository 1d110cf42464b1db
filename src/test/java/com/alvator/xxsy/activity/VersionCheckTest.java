/*
 * Sets the stub server's version to a non-numeric name, then checks that the start-up check and a
 * tap on the version menu item neither crash, nor show the update badge, nor start an activity. A
 * request of its own to the version URL serves as a barrier before the checks. The finally block
 * puts the server's version back to "2" so that later tests see the usual value.
 */
package com.alvator.xxsy.activity;

import static com.alvator.xxsy.AppTestSupport.idleUntil;
import static com.alvator.xxsy.AppTestSupport.serverGet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.R;
import com.alvator.xxsy.utils.JSONObjectAsyncTasker;
import com.alvator.xxsy.utils.JsonUtils;
import com.alvator.xxsy.utils.RequestParamUtils;
import com.alvator.xxsy.utils.ServerUrls;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The version rule both VersionCheckCallbacks share (badge at start, menu item); newer/same: MainActivityTest. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
	@Test
	public void nonNumericServerVersionNeitherCrashesNorOffersUpdate() {
		// The debug endpoint changes the version the stub server reports on every following
		// request.
		serverGet("debug/set?version=2.0-beta");
		try {
			MainActivity a = AppTestSupport.startMain();
			a.menuView.middleItemLayout.performClick();
			// requests run one after another: once this one answers, the start check and the tap have been handled
			String[] name = new String[1];
			// Asks the version URL with type=2 and reads data.version.name; the one-element array
			// lets the lambda hand its result to the polling condition.
			new JSONObjectAsyncTasker(a, ServerUrls.versionUrl, m -> name[0] = JsonUtils.getString(JsonUtils.getJsonObject((JSONObject) m.get("data"), "version"), "name"), false)
					.execute(new HashMap[] { RequestParamUtils.toHashMap(new String[] { "type" }, new String[] { "2" }) });
			idleUntil(() -> name[0] != null, 10000);
			assertEquals("2.0-beta", name[0]);
			// A menu_mode_text that stays GONE means no update was offered.
			assertEquals(View.GONE, a.slidingMenu.findViewById(R.id.menu_mode_text).getVisibility());
			assertNull(shadowOf(a).getNextStartedActivity());
		} finally {
			// Restored even when an assertion fails, so one failure does not leak the odd version
			// into other tests.
			serverGet("debug/set?version=2");
		}
	}
}
