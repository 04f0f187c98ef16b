/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.driver.wallpaper.ui;

public interface ActionCallback {

	void onAction();
}
