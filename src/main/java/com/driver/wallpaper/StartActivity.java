/*
 * Shows a full-screen start image and then starts loading work on a background thread; both the
 * runnable and the handler hold this activity.
 */
package com.driver.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

public class StartActivity extends Activity {
	Handler handler = new StartHandler(this);

	private void startLoadingThread() {
		new Thread(new StartLoadRunnable(this)).start();
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundResource(R.drawable.img_start);
		setContentView(imageView);
		// Called after setContentView, so the start image is already set while loading runs off
		// the main thread.
		startLoadingThread();
	}
}
