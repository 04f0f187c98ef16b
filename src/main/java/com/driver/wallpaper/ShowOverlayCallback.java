/*
 * Action callback that makes previewLockView visible and hides the back button while that view is
 * showing.
 */
package com.driver.wallpaper;

import android.view.View;

import com.driver.wallpaper.ui.ActionCallback;

class ShowOverlayCallback implements ActionCallback {

	final ShowImageActivity activity;

	ShowOverlayCallback(final ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.previewLockView.setVisibility(View.VISIBLE);
		activity.backButton.setVisibility(View.GONE);
	}

}
