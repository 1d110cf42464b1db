/*
 * On each successful image load, fades the image in over 500 ms, but only the first time its URI
 * is seen. A static synchronized list is shared by every instance and records the URIs already
 * shown.
 */
package com.alvator.xxsy.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/** Fades in an image the first time its URI is displayed */
final class FadeInImageListener extends SimpleImageLoadingListener {

	/**
	 * This class only adds to this list, so a URI stays recorded for the life of the process, and
	 * later loads of it appear without animation.
	 */
	final static List displayedImages = Collections.synchronizedList(new LinkedList());

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			// The view handed in must be an ImageView, or the cast throws.
			ImageView imageView = (ImageView) view;
			boolean isFirstDisplay = !displayedImages.contains(imageUri);
			if (isFirstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
}
