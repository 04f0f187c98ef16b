/*
 * Saves a bitmap as a PNG file and passes its path to a system theme service through a raw binder
 * call. When the inherited task completes, onComplete binds that service. bindThemeService first
 * checks for a newer interface class and, if it exists, switches the intent action and the
 * interface token. Once the service connects, a background thread writes the file, sends one
 * transaction, reports onSuccess or onFailure, and unbinds.
 */
package com.driver.wallpaper.listener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;

import com.driver.wallpaper.AppConfig;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 通过MIUI主题服务设置锁屏壁纸
 * 
 */
public class ThemeWallpaperTask extends WallpaperTask implements
		ServiceConnection {
	/**
	 * These are the default action and interface token, which bindThemeService may overwrite
	 * before binding. The token that transactBitmap writes must match the interface the bound
	 * service expects.
	 */
	String themeAction = "miui.app.resourcebrowser.service.IThemeManagerService";
	String themeInterface = "miui.app.resourcebrowser.service.IThemeManagerService";

	private boolean bound;

	public ThemeWallpaperTask(Handler handler, Activity activity, Bitmap bitmap) {
		super(handler, activity, bitmap);
	}

	@SuppressLint("Recycle")
	private void transactBitmap(IBinder binder) {
		String bitmappath;
		try {
			File dir = new File(AppConfig.rootPath+AppConfig.imageCachePath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// A millisecond timestamp names the file, so separate calls normally write separate
			// PNG files.
			File target = new File(dir, System.currentTimeMillis() + ".png");
			if (!target.exists()) {
				target.createNewFile();
			}

			FileOutputStream outStream;

			outStream = new FileOutputStream(target);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.close();
			bitmappath = target.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			// If the file write fails, the path is never sent. The service is released here
			// because the early return skips the unbind at the end.
			onFailure();
			if (bound) {
				activity.getApplicationContext().unbindService(this);
				bound = false;
			}
			return;
		}

		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// The service reads the interface token first and then the path string, under the first
		// transaction code.
		data.writeInterfaceToken(themeInterface);
		data.writeString(bitmappath);
		try {
			binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
			onSuccess();
		} catch (Exception e) {
			onFailure();
			e.printStackTrace();
		}
		if (bound) {
			activity.getApplicationContext().unbindService(this);
			bound = false;
		}
	}

	@Override
	protected void onComplete() {
		bindThemeService();
	}

	public void bindThemeService() {
		ClassLoader cl = ClassLoader.getSystemClassLoader();
		if (cl != null) {
			try {
				Class<?> themeServiceClass = cl
						.loadClass("miui.content.res.IThemeService");
				if (themeServiceClass != null) {
					themeAction = "com.miui.service.THEME";
					themeInterface = "miui.content.res.IThemeService";
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}

		// If bindService returns false, bound stays false and onServiceConnected is never called,
		// so transactBitmap never runs.
		Intent start = new Intent(themeAction);
		bound = activity.getApplicationContext().bindService(start, this,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	public void onServiceConnected(ComponentName name, final IBinder binder) {
		// onServiceConnected is delivered on the main thread, so the file write and the blocking
		// binder call run on a separate thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				transactBitmap(binder);
			}
		}).start();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

	}

}
