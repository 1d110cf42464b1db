/*
 * Sends one signed GET and one signed POST through JSONObjectAsyncTasker and PostImgAsyncTasker
 * and checks the maps they hand to their callbacks. @Before signs the app first, because the
 * request signature is made from the certificate. Each result is stored in a one-element array
 * that AppTestSupport.idleUntil polls.
 */
package com.alvator.xxsy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.activity.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Signed GET/POST through the app's async taskers against stubs/server at ServerUrls.baseUrl. */
@RunWith(RobolectricTestRunner.class)
public class UtilsHttpTest {
	/**
	 * A BaseActivity with nothing added, used as the host here and in UtilsDownloadTest.
	 */
	public static class HostActivity extends BaseActivity {
	}

	/** An installed app is signed (the request signature is made from the certificate); the base URL comes from the setting. */
	@Before
	public void signPackage() {
		AppTestSupport.signApp();
		// ServerUrls.baseUrl must equal the xxsy.baseUrl system property, so the requests reach
		// the stub server.
		assertEquals(System.getProperty("xxsy.baseUrl"), ServerUrls.baseUrl);
	}

	@Test
	public void signedGetGivesParsedMapWithGzipGbkPayload() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		final HashMap[] box = new HashMap[1];
		// GET for secuCode 830001, with true as the last constructor argument; the callback stores
		// the map for the polling condition.
		new JSONObjectAsyncTasker(activity, ServerUrls.companyInfoUrl, new ResultCallback() {
			public void onResult(HashMap map) {
				box[0] = map;
			}
		}, true).execute(RequestParamUtils.toHashMap(new String[] { "secuCode" }, new String[] { "830001" }));
		AppTestSupport.idleUntil(() -> box[0] != null, 15000);
		HashMap map = box[0];
		assertEquals("444", map.get("errorcode"));
		assertEquals("1", map.get("msgcode"));
		// data.data is gzip text that GzipUtils.gunzip turns back into JSON, and
		// companyProfile.chiName is read from it.
		JSONObject payload = new JSONObject(GzipUtils.gunzip(((JSONObject) map.get("data")).getString("data")));
		String chiName = payload.getJSONObject("companyProfile").getString("chiName");
		assertTrue(chiName, chiName.endsWith("股份有限公司"));
	}

	@Test
	public void signedPostGivesCodeAndText() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		final HashMap[] box = new HashMap[1];
		// The POST takes name-value pairs rather than a map, and its result map carries code, data
		// and msgtxt.
		new PostImgAsyncTasker(activity, ServerUrls.addFeedBackUrl, new DataCallback() {
			public void onData(HashMap map) {
				box[0] = map;
			}
		}).execute(RequestParamUtils.toNameValuePairs(new String[] { "content" }, new String[] { "很好用" }));
		AppTestSupport.idleUntil(() -> box[0] != null, 15000);
		HashMap map = box[0];
		assertEquals("1", map.get("code"));
		assertEquals("{}", map.get("data"));
		assertEquals("感谢反馈", map.get("msgtxt"));
	}
}
