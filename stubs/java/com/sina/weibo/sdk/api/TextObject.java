// Stand-in for the Sina Weibo SDK's TextObject: shared text.
package com.sina.weibo.sdk.api;

public class TextObject {
	public String text;
	public byte[] thumbData;
}
