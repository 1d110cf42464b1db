// Stand-in for the Sina Weibo SDK's ImageObject: a shared picture.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
	public void setImageObject(Bitmap bitmap) {}
}
