/*
 * Pairs an ImageView field with the MainActivity passed at construction.
 */
package com.driver.wallpaper;

import android.widget.ImageView;

class ImageViewHolder {
	final MainActivity activity;

	ImageViewHolder(MainActivity activity) {
		this.activity = activity;
	}

	ImageView	imageView;
}
