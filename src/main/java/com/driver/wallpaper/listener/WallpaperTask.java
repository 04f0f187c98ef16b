/*
 * Runs a wallpaper job on its own thread: run calls the subclass's onComplete, which ends by
 * calling onSuccess or onFailure. Both recycle the bitmap and send the handler a message with what
 * 0 and a localized result string. They then notify the optional callback, still on this worker
 * thread.
 */
package com.driver.wallpaper.listener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.driver.wallpaper.R;

public abstract class WallpaperTask extends Thread {
	protected Handler handler;
	protected Activity activity;
	protected Bitmap bitmap;
	/**
	 * Set it before start(); if it is null, the finish notification is skipped.
	 */
	protected TaskCallback callback;

	public WallpaperTask(Handler handler, Activity activity, Bitmap bitmap) {
		super();
		this.handler = handler;
		this.activity = activity;
		this.bitmap = bitmap;
	}
	public void setCallback(TaskCallback callback) {
		this.callback = callback;
	}
	protected abstract void onComplete();
	@Override
	public void run() {
		super.run();
		onComplete();
	}
	public void onSuccess() {
		// The bitmap cannot be drawn after this, so subclasses must finish using it first.
		bitmap.recycle();
		Message message = Message.obtain();
		message.what = 0;
		message.obj = activity.getString(R.string.set_lock_succed);
		// The message is handled on the handler's own thread, which lets the text reach the UI
		// from this worker.
		handler.sendMessage(message);
		if (callback != null) {
			callback.onComplete();
		}
	}

	public void onFailure() {
		bitmap.recycle();
		Message message = Message.obtain();
		message.what = 0;
		message.obj = activity.getString(R.string.set_lock_failed);
		handler.sendMessage(message);
		if (callback != null) {
			callback.onComplete();
		}
	}
}
