package com.driver.wallpaper;

import android.graphics.Bitmap;
import android.view.View;

import com.a.a.b.f.c;

class ShowImageLoadListener extends c {

	final ShowImageActivity activity;

	ShowImageLoadListener(final ShowImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(
			String imageUri, View view, Bitmap loadedImage) {
		activity.progressView.setVisibility(View.GONE);
		System.out.println(loadedImage.getWidth() + " "
				+ loadedImage.getHeight());
		activity.setPreviewBitmap(loadedImage);
		activity.scrollView.scrollToOffset(activity.scrollOffset);
		super.a(imageUri, view,
				loadedImage);
	}

}
