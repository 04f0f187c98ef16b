/*
 * Runs when filtering ends: it shows the bottom menu and restores the back button that
 * ApplyFilterCallback hid, reaching the activity through that parent.
 */
package com.driver.wallpaper;

import android.view.View;

import com.driver.wallpaper.ui.ActionCallback;

class FilterDoneCallback implements ActionCallback {

	final ApplyFilterCallback parent;

	FilterDoneCallback(final ApplyFilterCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onAction() {
		parent.activity.bottomMenu.show();
		parent.activity.backButton.setVisibility(View.VISIBLE);
	}

}
