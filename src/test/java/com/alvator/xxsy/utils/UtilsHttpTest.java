package com.alvator.xxsy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.alvator.xxsy.activity.BaseActivity;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Signed GET/POST through the app's async taskers against stubs/server at ServerUrls.baseUrl. */
@RunWith(RobolectricTestRunner.class)
public class UtilsHttpTest {
	public static class HostActivity extends BaseActivity {
	}

	private static Process server;

	/** Uses the stand-in server at the base URL's port; starts it when nothing listens there. */
	@BeforeClass
	public static void startServer() throws Exception {
		URL base = new URL(ServerUrls.baseUrl);
		assertEquals("127.0.0.1", base.getHost());
		if (listening(base)) {
			return;
		}
		server = new ProcessBuilder("python3", new File(System.getProperty("basedir", "."), "stubs/server/server.py").getPath(),
				"--port", String.valueOf(base.getPort())).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		for (int i = 0; i < 100 && !listening(base); i++) {
			Thread.sleep(100);
		}
	}

	@AfterClass
	public static void stopServer() {
		if (server != null) {
			server.descendants().forEach(ProcessHandle::destroy);
			server.destroy();
		}
	}

	private static boolean listening(URL base) {
		try (Socket s = new Socket()) {
			s.connect(new InetSocketAddress(base.getHost(), base.getPort()), 300);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** An installed app is signed; the request signature is made from the signing certificate. */
	@Before
	public void signPackage() throws Exception {
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.signatures = new Signature[] { new Signature("3082010a0282010100c0ffee") };
	}

	private static HashMap await(HashMap[] box) throws InterruptedException {
		for (int i = 0; i < 300 && box[0] == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return box[0];
	}

	@Test
	public void signedGetGivesParsedMapWithGzipGbkPayload() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		final HashMap[] box = new HashMap[1];
		new JSONObjectAsyncTasker(activity, ServerUrls.companyInfoUrl, new ResultCallback() {
			public void onResult(HashMap map) {
				box[0] = map;
			}
		}, true).execute(RequestParamUtils.toHashMap(new String[] { "secuCode" }, new String[] { "830001" }));
		HashMap map = await(box);
		assertNotNull("no callback", map);
		assertEquals("444", map.get("errorcode"));
		assertEquals("1", map.get("msgcode"));
		JSONObject payload = new JSONObject(GzipUtils.gunzip(((JSONObject) map.get("data")).getString("data")));
		String chiName = payload.getJSONObject("companyProfile").getString("chiName");
		assertTrue(chiName, chiName.endsWith("股份有限公司"));
	}

	@Test
	public void signedPostGivesCodeAndText() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		final HashMap[] box = new HashMap[1];
		new PostImgAsyncTasker(activity, ServerUrls.addFeedBackUrl, new DataCallback() {
			public void onData(HashMap map) {
				box[0] = map;
			}
		}).execute(RequestParamUtils.toNameValuePairs(new String[] { "content" }, new String[] { "很好用" }));
		HashMap map = await(box);
		assertNotNull("no callback", map);
		assertEquals("1", map.get("code"));
		assertEquals("{}", map.get("data"));
		assertEquals("感谢反馈", map.get("msgtxt"));
	}
}
