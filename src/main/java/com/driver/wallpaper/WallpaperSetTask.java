/*
 * Runnable that captures the activity's bitmap, sets it as the system wallpaper, and posts a
 * message with what set to 0 to the activity's handler. The message's obj holds either the success
 * or the failure string.
 */
package com.driver.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Message;

class WallpaperSetTask implements Runnable {

	final ShowImageActivity activity;
	final boolean keepBitmap;

	WallpaperSetTask(final ShowImageActivity activity, boolean keepBitmap) {
		this.activity = activity;
		this.keepBitmap = keepBitmap;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 0;
		Bitmap wallpaperBitmap = null;
		try {
			wallpaperBitmap = activity.captureBitmap();
			WallpaperManager.getInstance(activity)
							.setBitmap(wallpaperBitmap);
			msg.obj = activity.getResources().getString(
					R.string.set_wapperpaper_succed);
			activity.messageHandler.sendMessage(msg);
		} catch (Exception e1) {
			e1.printStackTrace();
			msg.obj = activity.getResources().getString(
					R.string.set_wapperpaper_failed);
			// busy is cleared here because this path returns before the branch below, which
			// otherwise handles the flag.
			activity.busy = false;
			activity.messageHandler.sendMessage(msg);
			return;
		}
		// With keepBitmap, the bitmap goes to applyLockScreen and busy stays set; otherwise the
		// bitmap is recycled and busy is cleared.
		if (keepBitmap) {
			activity.applyLockScreen(wallpaperBitmap);
		} else {
			wallpaperBitmap.recycle();
			activity.busy = false;
		}
	}
}
