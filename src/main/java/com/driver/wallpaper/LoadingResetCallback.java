/*
 * Task callback that clears the activity's busy flag once a task reports completion, so the flag
 * no longer marks work in progress.
 */
package com.driver.wallpaper;

import com.driver.wallpaper.listener.TaskCallback;

class LoadingResetCallback implements TaskCallback {

	final ShowImageActivity activity;

	LoadingResetCallback(final ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		activity.busy = false;
	}

}
