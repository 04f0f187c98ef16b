/*
 * Decodes a local image file, shrunk by a power of two toward a requested size. The file is read
 * twice: first for its bounds, then for the pixels.
 */
package com.driver.wallpaper.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WallpaperLoader {

	/**
	 * 读取本地图片,按2的倍数缩小到接近给定的尺寸
	 */
	public static Bitmap loadBitmap(String path, int width, int height) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass only fills outWidth and outHeight; it returns no pixels.
		options.inJustDecodeBounds = true;
		decode(path, options);
		options.inSampleSize = 1;
		// Keeps doubling while one more halving still meets both minimums. For 4000x3000 with a
		// 1000x700 request, 2 and 4 pass, 8 gives 500 < 1000, so inSampleSize is 4, about
		// 1000x750.
		while (options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return decode(path, options);
	}

	private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
		// The stream is closed in finally even if decoding throws.
		InputStream stream = new FileInputStream(path);
		try {
			return BitmapFactory.decodeStream(stream, null, options);
		} finally {
			stream.close();
		}
	}
}
