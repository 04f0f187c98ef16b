/*
 * Adapter for the wallpaper type menu that shows each type's name on a background colour cycled
 * from the activity's colour list.
 */
package com.driver.wallpaper;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class WallpaperTypeAdapter extends BaseAdapter {
	final MainActivity activity;

	WallpaperTypeAdapter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.wallpaperTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.wallpaperTypes.get(position);
	}

	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View root = View.inflate(activity, R.layout.item_wallpaper_type, null);
		TextView textView = (TextView) root.findViewById(R.id.item_tv);
		textView.setText(activity.wallpaperTypes.get(position).getName());
		// Colours repeat by modulo: with 5 colours, position 7 takes colour 2. Each entry must be
		// a string that Color.parseColor accepts.
		textView.setBackgroundColor(Color.parseColor(activity.typeColors[position % activity.typeColors.length]));
		return root;
	}

}
