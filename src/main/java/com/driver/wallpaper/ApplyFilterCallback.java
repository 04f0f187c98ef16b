/*
 * Opens the filter panel over the shown image and hides the back button; FilterDoneCallback, given
 * this object as its parent, shows the back button again.
 */
package com.driver.wallpaper;

import android.view.View;

import com.driver.wallpaper.ui.ActionCallback;

class ApplyFilterCallback implements ActionCallback {

	final ShowImageActivity activity;

	ApplyFilterCallback(final ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// The controller is created only once and stored on the activity, so later taps reuse it
		// and whatever state it holds.
		if (activity.filterController == null) {
			activity.filterController = new FilterController(
					activity, activity.imageView, activity.bitmap, new FilterDoneCallback(this));
		}
		activity.filterController.show();
		activity.backButton.setVisibility(View.GONE);
	}
}
