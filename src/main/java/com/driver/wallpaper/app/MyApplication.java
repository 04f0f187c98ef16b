/*
 * Sets up the Universal Image Loader singleton when the app process starts. onCreate passes the
 * application context and the configured cache folder name to initImageLoader, which builds a
 * loader configuration whose default display options come from createDisplayOptions.
 * ImageLoader.getInstance() must be initialized this way before any code displays images through
 * it.
 */
package com.driver.wallpaper.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.driver.wallpaper.AppConfig;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class MyApplication extends Application {

	/**
	 * 创建配置过的DisplayImageOption对象
	 */
	public static DisplayImageOptions createDisplayOptions(boolean isSimple) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// Images are decoded scaled to exactly the target view's size.
		builder.imageScaleType(ImageScaleType.EXACTLY);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		// RGB_565 uses two bytes per pixel and drops alpha, so it needs half the memory of
		// ARGB_8888.
		builder.bitmapConfig(Bitmap.Config.RGB_565);
		return builder.build();
	}

	/**
	 * 初始化ImageLoader,在application 里面初始化
	 * 
	 * @param context
	 */
	public static void initImageLoader(Context context,String cacheFileName) {
		// The disk cache is a folder named by cacheFileName inside the app's own cache storage,
		// and the unlimited cache below never evicts files by size.
		File cacheDir = StorageUtils.getOwnCacheDirectory(context, cacheFileName);
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPoolSize(10);
		config.threadPriority(Thread.NORM_PRIORITY);
		config.memoryCache(new WeakMemoryCache());
		// Bitmaps in the memory cache are capped at 480x800, and only one size is kept per image
		// URI. The weak-reference cache holds that single copy, which the garbage collector may
		// reclaim.
		config.memoryCacheExtraOptions(480, 800);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCache(new UnlimitedDiskCache(cacheDir));
		// Cached files are named by the MD5 hash of the image URI.
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.defaultDisplayImageOptions(createDisplayOptions(true));
		ImageLoader.getInstance().init(config.build());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader(getApplicationContext(),AppConfig.imageCachePath);
	}
}
