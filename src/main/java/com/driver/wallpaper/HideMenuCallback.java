/*
 * Action callback that shows the activity's bottomDownload view when it fires; it holds no state
 * besides the activity.
 */
package com.driver.wallpaper;

import com.driver.wallpaper.ui.ActionCallback;

class HideMenuCallback implements ActionCallback {

	final ShowImageActivity activity;

	HideMenuCallback(final ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.bottomDownload.show();
	}

}
