/*
 * Switches the wallpaper list to the tapped type: it closes the menu, empties the list, updates
 * the title and reloads from page 1.
 */
package com.driver.wallpaper;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class WallpaperTypeClickListener implements OnItemClickListener {
	final MainActivity activity;

	WallpaperTypeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		activity.typeMenu.close();
		activity.typeId = activity.wallpaperTypes.get(position).getNumber();
		activity.wallpapers.clear();
		activity.wallpaperAdapter.notifyDataSetChanged();
		activity.titleView.setText(activity.wallpaperTypes.get(position).getName());
		// pageIndex is reset to 1 inside the call, so later scroll loads continue from page 2.
		new LoadWallpapersTask(activity).execute(activity.typeId, 21, activity.pageIndex = 1);
	}

}
