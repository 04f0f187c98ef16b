/*
 * Action callback that brings the activity's bottom menu back into view when it fires.
 */
package com.driver.wallpaper;

import com.driver.wallpaper.ui.ActionCallback;

class ClosePanelCallback implements ActionCallback {

	final ShowImageActivity activity;

	ClosePanelCallback(final ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.bottomMenu.show();
	}

}
