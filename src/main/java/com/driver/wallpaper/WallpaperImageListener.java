/*
 * Handles loading a replacement image. On success it frees the old bitmap and swaps a new
 * GPUImageView into the scroll view's first child. It then points an existing filter controller at
 * the new bitmap and view and triggers the download button. On failure it shows a short toast and
 * hides the progress view.
 */
package com.driver.wallpaper;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

class WallpaperImageListener extends SimpleImageLoadingListener {

	final ShowImageActivity activity;

	WallpaperImageListener(final ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
								  Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		System.out.println(loadedImage.getWidth() + " "
				+ loadedImage.getHeight());
		// The old bitmap is recycled before setPreviewBitmap replaces activity.bitmap, so it must
		// not be drawn after this line.
		activity.bitmap.recycle();
		activity.progressView.setVisibility(View.GONE);
		((ViewGroup) activity.scrollView.getChildAt(0)).removeView(activity.imageView);
		activity.imageView = new GPUImageView(activity);
		activity.imageView.setTag(1);
		activity.setPreviewBitmap(loadedImage);
		// Only an existing controller is updated; if the filter panel was never opened,
		// ApplyFilterCallback builds one later from the current bitmap.
		if (activity.filterController != null) {
			activity.filterController.setSourceImage(activity.bitmap,
					activity.imageView);
		}
		((ViewGroup) activity.scrollView.getChildAt(0)).addView(activity.imageView);

		// Simulates a tap, so the download button's click handler runs once the new image is in
		// place.
		activity.downloadButton.performClick();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
								   FailReason failReason) {
		super.onLoadingFailed(imageUri, view,
				failReason);
		Toast.makeText(activity.getApplicationContext(), "\ufffd\ufffd\ufffd\ufffd\ufffd\u05bd\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd",Toast.LENGTH_SHORT).show();
		activity.progressView.setVisibility(View.GONE);
	}

}
