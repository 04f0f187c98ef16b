/*
 * Action callback that shows the activity's bottomDownload view when it fires; it keeps only the
 * activity reference.
 */
package com.driver.wallpaper;

import com.driver.wallpaper.ui.ActionCallback;

class HideToolbarCallback implements ActionCallback {

	final ShowImageActivity activity;

	HideToolbarCallback(final ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.bottomDownload.show();
	}

}
