/*
 * Builds the wallpaper cells from the activity's wallpapers list, which it reads on every call
 * rather than copying, so whoever changes that list must notify the adapter. Recycled cells keep
 * an ImageViewHolder in their view tag, which saves repeated view lookups.
 */
package com.driver.wallpaper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.driver.wallpaper.model.WallpaperInfo;

class WallpaperAdapter extends BaseAdapter {

	final MainActivity activity;

	WallpaperAdapter(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.wallpapers.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.wallpapers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_wallpaper,
					null);
			holder = new ImageViewHolder(activity);
			holder.imageView = ((ImageView) convertView
					.findViewById(R.id.item_iv));
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
			// Clears the bitmap left from the cell's previous position, so the old wallpaper does
			// not show while the new one loads.
			holder.imageView.setImageBitmap(null);
		}
		final WallpaperInfo wallpaperInfo = activity.wallpapers.get(position);
		// The type value is passed as a colour int and fills the background behind the image.
		holder.imageView.setBackgroundColor(wallpaperInfo.getType());
		ImageLoader.getInstance().displayImage(
				wallpaperInfo.getPath(), holder.imageView);// 显示URL对应Imageview对应的图片
		return convertView;
	}

}
