/*
 * Waits the splash time in milliseconds, then messages the start activity's handler. An interrupt
 * only cuts the wait short.
 */
package com.driver.wallpaper;

class StartLoadRunnable implements Runnable {
	// 启动画面显示的时间
	static final long SPLASH_TIME = 2000;

	final StartActivity activity;

	StartLoadRunnable(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(SPLASH_TIME);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.handler.sendEmptyMessage(0);
	}

}
