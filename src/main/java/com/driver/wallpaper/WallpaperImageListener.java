package com.driver.wallpaper;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.a.a.b.f.c;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

class WallpaperImageListener extends c {

	final ShowImageActivity activity;

	WallpaperImageListener(final ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String imageUri, View view,
								  Bitmap loadedImage) {
		super.a(imageUri, view, loadedImage);
		System.out.println(loadedImage.getWidth() + " "
				+ loadedImage.getHeight());
		activity.bitmap.recycle();
		activity.progressView.setVisibility(View.GONE);
		((ViewGroup) activity.scrollView.getChildAt(0)).removeView(activity.filterImageView);
		activity.filterImageView = new GPUImageView(activity);
		activity.filterImageView.setTag(1);
		activity.setPreviewBitmap(loadedImage);
		if (activity.filterController != null) {
			activity.filterController.setSourceImage(activity.bitmap,
					activity.filterImageView);
		}
		((ViewGroup) activity.scrollView.getChildAt(0)).addView(activity.filterImageView);

		activity.downloadButton.performClick();
	}

	@Override
	public void a(String imageUri, View view,
								   com.a.a.b.a.b_2 failReason) {
		super.a(imageUri, view,
				failReason);
		Toast.makeText(activity.getApplicationContext(), "\ufffd\ufffd\ufffd\ufffd\ufffd\u05bd\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd",Toast.LENGTH_SHORT).show();
		activity.progressView.setVisibility(View.GONE);
	}

}
