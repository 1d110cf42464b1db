// Stand-in for the WeChat SDK's WXImageObject: a shared image.
package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	public WXImageObject(Bitmap bitmap) {}
}
