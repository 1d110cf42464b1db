/*
 * Implements the image loader's callbacks. Only a completed load has an effect: it stores the
 * image URI as the view's tag, which code can later compare to find what the view shows.
 */
package com.alvator.xxsy.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/** Stores the loaded image URI as the view's tag */
final class TagImageLoadingListener implements ImageLoadingListener {

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Cancellation and failure leave the previous tag in place, so the tag reflects the last
		// successful load.
		view.setTag(imageUri);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}

}
