/*
 * Runs the update download off the UI thread. It asks for the content length, splits it into byte
 * ranges and starts a RangeDownloadThread per range, each writing into one file. It then polls
 * their counters every 100 ms and posts progress to the downloader's handler until all report
 * finished.
 */
package com.alvator.xxsy.utils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 多线程下载
 * 
 * */
public final class MultiThreadDownloader extends Thread {
	private int threadCount;
	private int chunkSize;
	private int remainder;
	String urlString;
	String filePath;

	/** The downloader. */
	final UpdateDownloader downloader;

	/**
	 * Instantiates a new multi thread downloader.
	 * 
	 * @param downloader
	 *            the downloader
	 * @param urlString
	 *            the url string
	 * @param filePath
	 *            the file path
	 */
	public MultiThreadDownloader(UpdateDownloader downloader, String urlString, String filePath) {
		super();
		this.downloader = downloader;
		threadCount = 5;
		this.urlString = urlString;
		// This later assignment is the one kept, so a single thread fetches bytes 0 to total - 1.
		threadCount = 1;
		this.filePath = filePath;
	}

	@Override
	public final void run() {
		RangeDownloadThread threads[] = new RangeDownloadThread[threadCount];
		try {
			URL url = new URL(urlString);
			URLConnection conn = url.openConnection();
			// Asking for identity encoding keeps the reported length equal to the bytes written to
			// disk.
			conn.setRequestProperty("Accept-Encoding", "identity");
			conn.connect();
			downloader.totalBytes = conn.getContentLength();
			if (conn instanceof HttpURLConnection)
				((HttpURLConnection) conn).disconnect();
			chunkSize = downloader.totalBytes / threadCount;
			// With 1003 bytes and five threads, each range would be 200 bytes, 0-199 through
			// 800-999, leaving 3; with one thread the remainder is 0.
			remainder = downloader.totalBytes % threadCount;
			File temp = new File(filePath);
			for (int i = 0; i < threadCount; i++) {
				RangeDownloadThread thread = new RangeDownloadThread(downloader, url, temp, (chunkSize * i), ((i + 1) * chunkSize) - 1);
				thread.setName((new StringBuilder("Thread")).append(i).toString());
				thread.start();
				threads[i] = thread;
			}

			boolean finished = false;
			do {
				if (finished)
					break;
				// The count is rebuilt on each pass from the remainder plus each thread's
				// bytesWritten, so it reaches totalBytes when every range is counted in full.
				downloader.downloadedBytes = remainder;
				finished = true;
				for (int i = 0; i < threads.length; i++) {
					downloader.downloadedBytes += threads[i].bytesWritten;
					if (!threads[i].finished) {
						finished = false;
					}
				}

				downloader.handler.sendEmptyMessage(0);
				Thread.sleep(100L);
			} while (true);
		} catch (Exception e) {
			// As in RangeDownloadThread, a failed download closes the progress dialog.
			if (downloader.dialog != null && downloader.dialog.isShowing()) {
				downloader.dialog.dismiss();
			}
		}
	}
}
