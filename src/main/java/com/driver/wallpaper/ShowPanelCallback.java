/*
 * Action callback that makes previewMainView visible and hides the back button, the same pattern
 * ShowOverlayCallback uses for previewLockView.
 */
package com.driver.wallpaper;

import android.view.View;

import com.driver.wallpaper.ui.ActionCallback;

class ShowPanelCallback implements ActionCallback {

	final ShowImageActivity activity;

	ShowPanelCallback(final ShowImageActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onAction() {
		activity.previewMainView.setVisibility(View.VISIBLE);
		activity.backButton.setVisibility(View.GONE);
	}
}
