/*
 * Notified once a wallpaper task finishes, whether it succeeded or failed.
 */
package com.driver.wallpaper.listener;

public interface TaskCallback {

	void onComplete();
}
