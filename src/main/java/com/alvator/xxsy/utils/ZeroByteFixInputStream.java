package com.alvator.xxsy.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * 读取时修正缓冲区中的数据：在 0x2C 之后，若某字节在 1~0x30 之间且其后一字节为 0，则将该字节置为 0。
 */
public final class ZeroByteFixInputStream extends FilterInputStream {
	private long position;

	protected ZeroByteFixInputStream(final InputStream inputStream) {
        super(new PushbackInputStream(inputStream, 4));
	}

	@Override
	public final int read(final byte[] buffer, final int byteOffset,
			final int byteCount) throws IOException {
		// The pass covers only the bytes actually read; the last 4 are held back for the next call
		// so that patterns spanning calls are corrected.
		int readed = super.read(buffer, byteOffset, byteCount);
		while (readed > 0 && readed <= 4 && readed < byteCount) {
			final int more = super.read(buffer, byteOffset + readed, byteCount - readed);
			if (more < 0) {
				break;
			}
			readed += more;
		}
		if (readed <= 0) {
			return readed;
		}
		final int dstFromIndex = byteOffset + (int) Math.max(0L, 6 - position);// 跳过前 6 个字节
		// Stopping 4 bytes before the end keeps buffer[i + 4] in range.
		final int dstToIndex = byteOffset + readed - 4;
		for (int i = dstFromIndex; i < dstToIndex; i++) {
			if (buffer[i] == 0x2C) {
				// Bytes are signed, so the test matches 1 to 48. Example: 2C 10 00 becomes 2C 00
				// 00.
				if (buffer[i + 2] == 0 && buffer[i + 1] > 0 && buffer[i + 1] <= 0x30) {
					buffer[i + 1] = 0;
				}
				if (buffer[i + 4] == 0 && buffer[i + 3] > 0 && buffer[i + 3] <= 0x30) {
					buffer[i + 3] = 0;
				}
			}
		}
		if (readed > 4) {
			readed -= 4;
			((PushbackInputStream) in).unread(buffer, byteOffset + readed, 4);
		}
		position += readed;
		return readed;
	}
}
