/*
 * Downloads one inclusive byte range of the URL into its slice of a shared file, using an HTTP
 * Range header and a RandomAccessFile positioned at the range start. It exposes finished and
 * bytesWritten for MultiThreadDownloader to poll. On an I/O error it marks itself finished and
 * closes the progress dialog.
 */
package com.alvator.xxsy.utils;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;

/**
 * 
 * 范围下载线程
 * 
 * */
final class RangeDownloadThread extends Thread {
	private URL url;
	private int startPos;
	private int endPos;
	private int currentPos;
	private File file;
	boolean finished;
	/**
	 * Counts only bytes inside the range, capped at endPos - startPos + 1.
	 */
	int bytesWritten;

	/** The downloader. */
	final UpdateDownloader downloader;

	/**
	 * Instantiates a new range download thread.
	 * 
	 * @param downloader
	 *            the downloader
	 * @param url
	 *            the url
	 * @param file
	 *            the file
	 * @param startPos
	 *            the start pos
	 * @param endPos
	 *            the end pos
	 */
	public RangeDownloadThread(UpdateDownloader downloader, URL url, File file, int startPos, int endPos) {
		super();
		this.downloader = downloader;
		finished = false;
		bytesWritten = 0;
		this.url = url;
		this.file = file;
		this.startPos = startPos;
		currentPos = startPos;
		this.endPos = endPos;
	}

	@Override
	public final void run() {
		byte buf[] = new byte[1024];
		RandomAccessFile threadfile = null;
		BufferedInputStream bis = null;
		try {
			URLConnection urlConnection = url.openConnection();
			urlConnection.setAllowUserInteraction(true);
			urlConnection.setRequestProperty("Range", (new StringBuilder("bytes=")).append(startPos).append("-").append(endPos).toString());
			threadfile = new RandomAccessFile(file, "rw");
			// Seeking to startPos lets each thread fill its own part of the same file.
			threadfile.seek(startPos);
			bis = new BufferedInputStream(urlConnection.getInputStream());
			// Stops at the end of the stream or once currentPos passes endPos.
			for (int len = 0; currentPos <= endPos && (len = bis.read(buf, 0, 1024)) != -1;) {
				threadfile.write(buf, 0, len);
				currentPos += len;
				if (currentPos > endPos) {
					// Counts only up to endPos: with endPos 999, currentPos 512 and a 1024-byte
					// read, currentPos becomes 1536 and 1024 - 537 + 1 = 488 bytes, 512 through
					// 999, are added.
					bytesWritten += (len - (currentPos - endPos)) + 1;
				} else {
					bytesWritten += len;
				}
			}

			finished = true;
			bis.close();
			threadfile.close();
		} catch (IOException e) {
			Log.d((new StringBuilder(String.valueOf(getName()))).append(" Error:").toString(), e.getMessage());
			// ends MultiThreadDownloader's polling; the bytes stay short of the total, so no completion
			finished = true;
			if (downloader.dialog != null && downloader.dialog.isShowing()) {
				downloader.dialog.dismiss();
			}
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException ignored) {
				}
			}
			if (threadfile != null) {
				try {
					threadfile.close();
				} catch (IOException ignored) {
				}
			}
		}
	}
}
