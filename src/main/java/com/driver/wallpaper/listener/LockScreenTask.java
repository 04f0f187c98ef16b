/*
 * Sets the lock-screen wallpaper on the worker thread by finding setBitmapToLockWallpaper(Bitmap)
 * on the WallpaperManager at runtime and reporting the outcome through the base class.
 */
package com.driver.wallpaper.listener;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Handler;

import java.lang.reflect.Method;

public class LockScreenTask extends WallpaperTask {

	public LockScreenTask(Handler handler, Activity activity, Bitmap bitmap) {
		super(handler, activity, bitmap);
	}

	@Override
	protected void onComplete() {
		try {
			WallpaperManager wallpaperManager = WallpaperManager
					.getInstance(activity);
			// getMethod throws NoSuchMethodException when the runtime class lacks this public
			// method, which lands in the catch and reports failure.
			Method setBitmapToLockWallpaper = wallpaperManager.getClass()
					.getMethod("setBitmapToLockWallpaper", Bitmap.class);
			setBitmapToLockWallpaper.invoke(wallpaperManager, bitmap);
			onSuccess();
			bitmap.recycle();
		} catch (Throwable th) {
			th.printStackTrace();
			onFailure();
		}
	}
}
