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
	public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
		Intent intent = new Intent(activity.getApplicationContext(), ShowImageActivity.class);
		intent.putExtra("uri_big", activity.wallpapers.get(arg2).getAuthor());
		intent.putExtra("uri_little", activity.wallpapers.get(arg2).getUrl());
		intent.putExtra("isNative", false);
		intent.putExtra("color", activity.wallpapers.get(arg2).getType());
		intent.putExtra("width", activity.wallpapers.get(arg2).getWidth());
		intent.putExtra("height", activity.wallpapers.get(arg2).getHeight());
		activity.startActivity(intent);
	}

}
