/*
 * Handler on the main looper that, for any message, opens MainActivity and finishes the start
 * activity, so the switch always runs on the UI thread.
 */
package com.driver.wallpaper;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class StartHandler extends Handler {
	final StartActivity activity;

	StartHandler(StartActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}

}
