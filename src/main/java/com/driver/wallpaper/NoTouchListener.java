/*
 * Touch listener that consumes every touch event, so the view it is set on gets no further touch
 * handling.
 */
package com.driver.wallpaper;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class NoTouchListener implements OnTouchListener {
	final MainActivity activity;

	NoTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
