/*
 * Opens the full-screen preview for the tapped wallpaper, passing its URIs, colour and size as
 * extras.
 */
package com.driver.wallpaper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class WallpaperItemClickListener implements OnItemClickListener {
	final MainActivity activity;

	WallpaperItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent(activity.getApplicationContext(), ShowImageActivity.class);
		// The big uri comes from getAuthor and the small one from getUrl; ShowImageActivity picks
		// between them by Wi-Fi state.
		intent.putExtra("uri_big", activity.wallpapers.get(position).getAuthor());
		intent.putExtra("uri_little", activity.wallpapers.get(position).getUrl());
		intent.putExtra("isNative", false);
		// getType is passed as "color", which ShowImageActivity uses for the window background.
		intent.putExtra("color", activity.wallpapers.get(position).getType());
		intent.putExtra("width", activity.wallpapers.get(position).getWidth());
		intent.putExtra("height", activity.wallpapers.get(position).getHeight());
		activity.startActivity(intent);
	}

}
