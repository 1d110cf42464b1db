package com.alvator.xxsy.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 自定义流:跳过时持续跳过,直到跳过所需字节数或到达流末尾
 */
final class FullSkipInputStream extends FilterInputStream {
	/**
	 * Creates a <code>FilterInputStream</code>
	 * by assigning the  argument <code>in</code>
	 * to the field <code>this.in</code> so as
	 * to remember it for later use.
	 *
	 * @param in the underlying input stream, or <code>null</code> if
	 *           this instance is to be created without an underlying stream.
	 */
	protected FullSkipInputStream(InputStream in) {
		super(in);
	}

	@Override
	public final long skip(long n) throws IOException {
		long total;
		long skip;
		for(total=0L;total<n;total += skip){
			skip=this.in.skip(n-total);
			if(skip==0L){
				if(this.read()<0){
					return total;
				}else{
					skip=1L;
				}
			}
		}
		return total;

	}
}
