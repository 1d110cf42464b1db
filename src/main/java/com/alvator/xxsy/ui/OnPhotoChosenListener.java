/*
 * Receives a photo Bitmap and a String; PhotoPickerDialog passes the photo's file path.
 */
package com.alvator.xxsy.ui;

import android.graphics.Bitmap;

public interface OnPhotoChosenListener
{
	public abstract void onPhotoReady(Bitmap bitmap, String s);
}
