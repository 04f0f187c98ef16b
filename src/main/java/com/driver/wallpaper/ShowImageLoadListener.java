/*
 * Image loader listener for displaying a loaded image: it hides the progress view, prints the
 * bitmap size, hands the bitmap to the activity as the preview, then scrolls to the stored offset.
 */
package com.driver.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ShowImageLoadListener extends SimpleImageLoadingListener {

	final ShowImageActivity activity;

	ShowImageLoadListener(final ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(
			String imageUri, View view, Bitmap loadedImage) {
		activity.progressView.setVisibility(View.GONE);
		System.out.println(loadedImage.getWidth() + " "
				+ loadedImage.getHeight());
		activity.setPreviewBitmap(loadedImage);
		// The scroll runs after setPreviewBitmap, so it uses whatever scrollOffset the activity
		// holds when loading completes.
		activity.scrollView.scrollToOffset(activity.scrollOffset);
		super.onLoadingComplete(imageUri, view,
				loadedImage);
	}

}
