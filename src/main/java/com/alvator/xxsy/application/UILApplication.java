/*
 * Sets up process-wide services once when the app starts: it configures the Universal Image Loader
 * singleton and then installs CrashHandler.
 */
package com.alvator.xxsy.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.alvator.xxsy.utils.CrashHandler;

public class UILApplication
  extends Application
{
  @TargetApi(9)
  public void onCreate()
  {
    super.onCreate();
    // By default images are cached in memory and on disk, fade in over 100 ms, decode as RGB_565
    // at 2 bytes per pixel, and are subsampled by an integer factor.
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).displayer(new FadeInBitmapDisplayer(100)).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
    // Four loader threads, memory entries capped at 480x800 and held through weak references, one
    // cached size per image, and a disk cache limited to 50 MB (52428800 bytes) or 100 files.
    ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext()).memoryCacheExtraOptions(480, 800).threadPoolSize(4).memoryCache(new WeakMemoryCache()).denyCacheImageMultipleSizesInMemory().threadPriority(3).defaultDisplayImageOptions(options).discCacheSize(52428800).discCacheFileCount(100).build();
    // The singleton must be initialised before any display call, which is why it happens in
    // onCreate.
    ImageLoader.getInstance().init(configuration);
    CrashHandler.getInstance().init(this);
  }
}
