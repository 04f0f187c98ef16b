/*
 * Recolors bitmaps by redrawing them through a ColorMatrixColorFilter, using one of six preset
 * matrices. The first getInstance call creates the singleton and fills the shared colorMatrices
 * table, so colorMatrices is null until getInstance has run. Callers pick a row and pass it to
 * applyColorMatrix.
 */
package com.driver.wallpaper.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ImageEffects {

	private static ImageEffects instance;

	/**
	 * Each row is a 4x5 ColorMatrix in row-major order, with R, G, B and A output rows that each
	 * hold four channel weights and an offset. The last row of every preset leaves alpha
	 * unchanged.
	 */
	public static float[][] colorMatrices;

	private Canvas canvas;

	private Paint paint;

	private ColorMatrix colorMatrix;

	private ImageEffects() {
	}

	private static void initMatrices() {
		float grayScaleMatrix[] = { 0.9f, 0.1f, 0.1f, 0, 0, 0, 0.9f, 0, 0, 0,
				0.1f, 0.1f, 0.9f, 0, 0, 0, 0, 0, 1, 0 };
		float nostalgiaMatrix[] = { 0.308f, 0.609f, 0.082f, 0, 0, 0.308f,
				0.609f, 0.082f, 0, 0, 0.308f, 0.609f, 0.082f, 0, 0, 0, 0, 0, 1,
				0 };
		float skyMatrix[] = { 1f, 0.0f, 0.0f, 0.0f, 0f, 0.108f, 1f, 0.208f,
				0.08f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 1f, 0f };
		float jamsMatrix[] = { 0.6f, 0.0f, 0.0f, 0.0f, 0f, 0.108f, 0.6f, 0.0f,
				0.0f, 0f, 0f, 0.2f, 0.9f, 0f, 0f, 0f, 0f, 0f, 1f, 0f };
		// Scales each color channel by 1.2 and adds 30, so red 100 becomes 150. Results above 255
		// are clamped.
		float lightMatrix[] = { 1.2f, 0f, 0f, 0f, 30f, 0f, 1.2f, 0f, 0f, 30f,
				0f, 0f, 1.2f, 0, 30f, 0f, 0f, 0f, 1f, 0f };
		// Divides each channel by about 1.2, so 120 becomes 100.
		float darkMatrix[] = { 0.8333333f, 0f, 0f, 0, 0, 0, 0.8333333f, 0, 0, 0,
				0, 0, 0.8333333f, 0, 0, 0, 0, 0, 1, 0 };

		colorMatrices = new float[][] { grayScaleMatrix, nostalgiaMatrix,
				skyMatrix, jamsMatrix, lightMatrix, darkMatrix };
	}

	public static ImageEffects getInstance() {
		if (instance == null) {
			instance = new ImageEffects();
			initMatrices();
		}
		return instance;
	}

	public Bitmap applyColorMatrix(Bitmap bitmap, float[] colorMatrixsParam,
			boolean recycle) {
		// Draws into a new bitmap of the same size and config, so the source is not changed. If
		// recycle is true, the caller must not use the passed bitmap afterward.
		Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), bitmap.getConfig());
		canvas = new Canvas(resultBitmap);
		paint = new Paint();
		colorMatrix = new ColorMatrix();
		colorMatrix.set(colorMatrixsParam);
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		if (recycle) {
			bitmap.recycle();
		}
		return resultBitmap;
	}
}
