package com.alvator.xxsy.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取时修正缓冲区中的数据：在 0x2C 之后，若某字节在 1~0x30 之间且其后一字节为 0，则将该字节置为 0。
 */
public final class ZeroByteFixInputStream extends FilterInputStream {
	protected ZeroByteFixInputStream(final InputStream inputStream) {
        super(inputStream);
	}

	@Override
	public final int read(final byte[] buffer, final int byteOffset,
			final int byteCount) throws IOException {
		// The pass covers indices 6 to buffer.length - 5 regardless of byteOffset and of how many
		// bytes were read. The count returned is unchanged.
		final int readed = super.read(buffer, byteOffset, byteCount);
		final int dstFromIndex = 6;// 跳过前 6 个字节
		// Stopping 4 bytes before the end keeps buffer[i + 4] in range.
		final int dstToIndex = buffer.length - 4;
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
		return readed;
	}
}
