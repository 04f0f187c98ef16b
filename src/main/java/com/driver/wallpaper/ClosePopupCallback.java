/*
 * Action callback that shows the activity's bottom menu again; it touches only that view.
 */
package com.driver.wallpaper;

import com.driver.wallpaper.ui.ActionCallback;

class ClosePopupCallback implements ActionCallback {

	final ShowImageActivity activity;

	ClosePopupCallback(final ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.bottomMenu.show();
	}

}
