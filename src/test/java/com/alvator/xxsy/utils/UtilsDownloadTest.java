/*
 * Runs UpdateDownloader against a local HttpServer on a free port. One test checks a complete
 * download: exactly one completion callback, progress at 100 and the saved file equal to the
 * served bytes. The other test checks two failures: a refused connection, and a file whose size
 * can be read but whose ranged request gets 404. For each failure it waits for the dialog to close
 * and for every MultiThreadDownloader thread to end, and then checks that nothing completed.
 */
package com.alvator.xxsy.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alvator.xxsy.AppTestSupport;
import com.alvator.xxsy.activity.BaseActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsDownloadTest {
	/** 1025 bytes: the first 1024-byte read ends one byte before the range end, the case that stopped at 99 %. */
	@Test
	public void downloadCompletesAtHundredPercentWithEveryByte() throws Exception {
		// 1024 bytes of 7 and a final 9, so losing the last byte shows up in the byte-by-byte
		// comparison.
		final byte[] body = new byte[1025];
		Arrays.fill(body, (byte) 7);
		body[1024] = 9;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Answers HEAD with headers only (the length) and other methods with the whole body.
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (!"HEAD".equals(exchange.getRequestMethod())) {
					out.write(body);
				}
			}
		});
		server.start();
		try {
			// Uses UtilsHttpTest's bare BaseActivity subclass as the host activity.
			BaseActivity activity = Robolectric.buildActivity(UtilsHttpTest.HostActivity.class).setup().get();
			final int[] completed = new int[1];
			UpdateDownloader downloader = new UpdateDownloader(activity, "r.pdf",
					"http://127.0.0.1:" + server.getAddress().getPort() + "/r.pdf", () -> completed[0]++);
			AppTestSupport.idleUntil(() -> completed[0] > 0, 5000);
			// Waiting a little longer before the checks would catch a second completion call.
			AppTestSupport.settle(300);
			assertEquals(1, completed[0]);
			assertEquals(100, downloader.progressBar.getProgress());
			// The file is written to AppManager.downloadDir under the given name.
			assertArrayEquals(body, Files.readAllBytes(new File(AppManager.downloadDir + "r.pdf").toPath()));
		} finally {
			server.stop(0);
		}
	}

	/** A refused connection, then a file that is gone when its range is asked: the dialog closes, the polling ends, nothing completes. */
	@Test
	public void failedDownloadClosesTheDialogAndEndsThePolling() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean range = exchange.getRequestHeaders().containsKey("Range");
			// Plain requests get 200 with 10 bytes, so the size is known; any request with a Range
			// header gets 404 with no body.
			exchange.sendResponseHeaders(range ? 404 : 200, range ? -1 : 10);
			exchange.getResponseBody().write(new byte[range ? 0 : 10]);
			exchange.close();
		});
		server.start();
		// Binding and then closing a socket gives a port with nothing listening, so the first
		// download is refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		closed.close();
		try {
			BaseActivity activity = Robolectric.buildActivity(UtilsHttpTest.HostActivity.class).setup().get();
			final int[] completed = new int[1];
			// First the refused port, then the 404 server; each round waits for the dialog to
			// close and for no MultiThreadDownloader thread to be left.
			for (int port : new int[] { closed.getLocalPort(), server.getAddress().getPort() }) {
				UpdateDownloader downloader = new UpdateDownloader(activity, "gone.pdf", "http://127.0.0.1:" + port + "/gone.pdf",
						() -> completed[0]++);
				AppTestSupport.idleUntil(() -> !downloader.dialog.isShowing(), 5000);
				AppTestSupport.idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
						.noneMatch(t -> t instanceof MultiThreadDownloader), 5000);
			}
			// Neither failure may call the completion callback.
			assertEquals(0, completed[0]);
		} finally {
			server.stop(0);
		}
	}
}
