/*
 * Wraps the Universal Image Loader singleton to show network images in ImageViews and to load
 * bitmaps synchronously. The static initializer runs once at class load: it picks a cache folder
 * on external storage, creates it if absent, and records whether that storage is mounted.
 * imageLoader stays null until init() runs, so init() must come before any load or display call.
 * Display errors are not rethrown; the memory cache is cleared instead.
 */
package com.alvator.xxsy.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;

/**
 * 显示网络图片帮助类
 * */
public final class ImageLoaderHelper {
	protected static ImageLoader imageLoader;
	private static String cacheDir;
	private static int storageState;
	private static ImageLoadingListener loadingListener;
	static {
		cacheDir = null;
		if (Environment
				.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
			cacheDir = Environment
					.getExternalStorageDirectory() + "/qyb/";

			// storageState is 0 when external storage is mounted and 1 otherwise; in the second
			// case cacheDir stays null.
			storageState = 0;

			File dir = new File(cacheDir);
			if (!dir.exists())
				dir.mkdirs();
		} else {

			storageState = 1;
		}

	}

    public static Bitmap loadBitmapSync(String imagePath)
    {
        // Blocks the calling thread until the image is decoded or the load fails.
        return imageLoader.loadImageSync(imagePath);
    }

	public static void init() {
		imageLoader = ImageLoader.getInstance();
		loadingListener = new FadeInImageListener();
	}

	public static void displayImage(ImageView mImageView, String imagePath) {
		try{
			imageLoader.displayImage(imagePath, mImageView);
		}
		catch (Exception e) {
			imageLoader.clearMemoryCache();
		}

	}
	public static void displayImageOnce(ImageView mImageView, String imagePath) {
		try{
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisc(true)
					.displayer(new FadeInBitmapDisplayer(100))
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();

			// Loading is skipped when the view's tag, compared through toString(), already equals
			// the path, so a view already tagged with this URL is not reloaded.
			if(mImageView.getTag()==null || !mImageView.getTag().toString().equals(imagePath)){
				imageLoader.displayImage(imagePath, mImageView, options, new TagImageLoadingListener());
			}
		}
		catch (Exception e) {
			imageLoader.clearMemoryCache();
		}
	}
}
